package com.jalnonor.overclock;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds the max CPU frequency dialog, taking labels and values from the view class that matches
 * the model's driver.
 */
final class ChooseFreqClickListener implements DialogInterface.OnClickListener {
    final jalnonor owner;

    ChooseFreqClickListener(jalnonor owner){this.owner=owner;}
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        String[] cpuValues;
        int[] intValues;
        // Only the first driver resource decides the table. Several resources share one view
        // class's arrays.
        switch (owner.model.drivers[0]) {
            case R.raw.gt_i9000_fr_t1:
                cpuValues = OptimizeView1.getLabels();
                intValues = OptimizeView1.getClockValues();
                break;
            case R.raw.gt_i9100_gb_t1:
                cpuValues = OptimizeView3.getFrequencyLabels();
                intValues = OptimizeView3.getFrequencyValues();
                break;
            case R.raw.gt_i9100_ics_t1:
                cpuValues = OptimizeView8.getFrequencyLabels();
                intValues = OptimizeView8.getFrequencyValues();
                break;
            case R.raw.shv_e160s_jb_t1:
            case R.raw.shv_e160s_ics:
            case R.raw.shv_e120s_gb_t1:
            case R.raw.shv_e160s_gb_t1:
                cpuValues = OptimizeView7.getFrequencyLabels();
                intValues = OptimizeView7.getFrequencyValues();
                break;
            case R.raw.gt_n7000_gb_t1:
                cpuValues = OptimizeView5.getFrequencyLabels();
                intValues = OptimizeView5.getFrequencyValues();
                break;
            case R.raw.gt_p6200_hc_t1:
                cpuValues = OptimizeView6.getFrequencyLabels();
                intValues = OptimizeView6.getFrequencyValues();
                break;
            case R.raw.gt_n7100_jb_t1:
            case R.raw.gt_n8000_jb_t1:
                cpuValues = OptimizeView11.getFrequencyLabels();
                intValues = OptimizeView11.getFrequencyMhz();
                break;
            case R.raw.gt_i9300_ics_t1:
            case R.raw.gt_i9300_jb_t1:
                cpuValues = OptimizeView10.getLabels();
                intValues = OptimizeView10.getClockValues();
                break;
            case R.raw.gt_p6200_ics_t1:
            case R.raw.gt_n7000_ics_t1:
                cpuValues = OptimizeView9.getFreqLabels();
                intValues = OptimizeView9.getFreqValues();
                break;
            case R.raw.gt_i9000_gb_t1:
                cpuValues = OptimizeView2.getFrequencyLabels();
                intValues = OptimizeView2.getFrequencyMhz();
                break;
            case R.raw.gt_p1000_gb_t1:
                cpuValues = OptimizeView4.getFrequencyLabels();
                intValues = OptimizeView4.getFrequencyValues();
                break;
            // For an unknown driver resource, only a message is shown and no dialog opens.
            default:
                owner.showMessage("Is this unknown model?");
                return;
        }
        // Labels and values must have the same order, because the confirm listener indexes values
        // by the checked label's position.
        DialogInterface.OnClickListener listener = new FreqConfirmClickListener(this, intValues);
        builder.setTitle(owner.getResString(R.string.choose_max_cpu_freq));
        // -1 means nothing is preselected. A null listener means tapping a row only marks it.
        builder.setSingleChoiceItems(cpuValues, -1, null);
        builder.setPositiveButton(owner.getResString(R.string.confirm), listener);
        builder.setNegativeButton(owner.getResString(R.string.cancel), null);
        builder.show();
    }
}
