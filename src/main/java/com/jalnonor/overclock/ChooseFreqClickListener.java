/*
 * Opens a second, single-choice dialog for picking the maximum CPU frequency. It chooses which
 * OptimizeView class supplies the label and value arrays by matching the model's first driver
 * resource. It then hands the value array to FreqConfirmClickListener, which reads the checked row
 * when the user confirms.
 */
package com.jalnonor.overclock;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ChooseFreqClickListener implements DialogInterface.OnClickListener {
    final jalnonor owner;

    ChooseFreqClickListener(jalnonor owner){this.owner=owner;}
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        String[] labels;
        int[] freqValues;
        // Only drivers[0] is consulted. A model built with several drivers is matched by its first
        // one alone.
        switch (owner.model.drivers[0]) {
            case R.raw.gt_i9000_fr_t1:
                labels = OptimizeView1.getLabels();
                freqValues = OptimizeView1.getClockValues();
                break;
            case R.raw.gt_i9100_gb_t1:
                labels = OptimizeView3.getFrequencyLabels();
                freqValues = OptimizeView3.getFrequencyValues();
                break;
            case R.raw.gt_i9100_ics_t1:
                labels = OptimizeView8.getFrequencyLabels();
                freqValues = OptimizeView8.getFrequencyValues();
                break;
            // These four driver resources share one frequency set, as do the other grouped cases
            // below.
            case R.raw.shv_e160s_jb_t1:
            case R.raw.shv_e160s_ics:
            case R.raw.shv_e120s_gb_t1:
            case R.raw.shv_e160s_gb_t1:
                labels = OptimizeView7.getFrequencyLabels();
                freqValues = OptimizeView7.getFrequencyValues();
                break;
            case R.raw.gt_n7000_gb_t1:
                labels = OptimizeView5.getFrequencyLabels();
                freqValues = OptimizeView5.getFrequencyValues();
                break;
            case R.raw.gt_p6200_hc_t1:
                labels = OptimizeView6.getFrequencyLabels();
                freqValues = OptimizeView6.getFrequencyValues();
                break;
            case R.raw.gt_n7100_jb_t1:
            case R.raw.gt_n8000_jb_t1:
                labels = OptimizeView11.getFrequencyLabels();
                freqValues = OptimizeView11.getFrequencyMhz();
                break;
            case R.raw.gt_i9300_ics_t1:
            case R.raw.gt_i9300_jb_t1:
                labels = OptimizeView10.getLabels();
                freqValues = OptimizeView10.getClockValues();
                break;
            case R.raw.gt_p6200_ics_t1:
            case R.raw.gt_n7000_ics_t1:
                labels = OptimizeView9.getFreqLabels();
                freqValues = OptimizeView9.getFreqValues();
                break;
            case R.raw.gt_i9000_gb_t1:
                labels = OptimizeView2.getFrequencyLabels();
                freqValues = OptimizeView2.getFrequencyMhz();
                break;
            case R.raw.gt_p1000_gb_t1:
                labels = OptimizeView4.getFrequencyLabels();
                freqValues = OptimizeView4.getFrequencyValues();
                break;
            // An unrecognised driver shows a message and returns before any dialog is built, so no
            // frequency can be chosen for that model.
            default:
                owner.showMessage("Is this unknown model?");
                return;
        }
        // The confirm listener keeps only freqValues. It looks up the value at the checked label's
        // position, so each label array and value array pair is read position for position.
        DialogInterface.OnClickListener listener = new FreqConfirmClickListener(this, freqValues);
        builder.setTitle(owner.getResString(R.string.choose_max_cpu_freq));
        // Passing -1 starts with no row checked. Confirming without picking one therefore ends in
        // FreqConfirmClickListener's invalid-option message.
        builder.setSingleChoiceItems(labels, -1, null);
        builder.setPositiveButton(owner.getResString(R.string.confirm), listener);
        // A null listener on Cancel means the dialog is simply dismissed and nothing is changed.
        builder.setNegativeButton(owner.getResString(R.string.cancel), null);
        builder.show();
    }
}
