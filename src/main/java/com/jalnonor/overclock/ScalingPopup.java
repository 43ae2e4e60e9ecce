/*
 * Shows a popup for choosing the CPU scaling governor and the minimum and maximum frequency.
 * onCreate reads the current values from Device and fills a governor spinner. It also sets up two
 * seek bars whose positions count from the end of freqTable through indexOfFreq, and wires the
 * listener objects the activity creates at construction.
 */
package com.jalnonor.overclock;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class ScalingPopup extends SuperClass
{

    int[] freqTable;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        layout = R.layout.scaling;

        // requestWindowFeature is only accepted before a content view is set, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        int i;

        int minFreq;
        int maxFreq;
        int freqCount;

        String governor;
        String governors[];

        SeekBar seekBar;

        // get display metrics to calculate dialog width etc

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // For example, a display 1080 px wide gives a dialog 972 px wide.
        int dialog_width = (int) (0.9 * displayMetrics.widthPixels);

        ScrollView root = (ScrollView) findViewById(R.id.root);

        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = dialog_width;
        root.setLayoutParams(params);

        // get current frequencies
        maxFreq = Device.getMaxFrequency();
        minFreq = Device.getMinFrequency();

        // get available governors
        governors = Device.getAvailableGovernors();

        // get current governor
        governor = Device.getGovernor();

        freqTable = Device.getTimeInState();
        // With no frequency table, freqCount is 0 and indexOfFreq returns 0 for every frequency.
        freqCount = (freqTable != null ? freqTable.length : 0);

        Spinner spinner = (Spinner) findViewById(R.id.governor);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, governors);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setPrompt(getResString(R.string.menu_scaling_governor));

        // If the current governor is not in the list, the spinner keeps its first entry selected.
        for (i = 0; i < governors.length; i++)
            if (governors[i].equals(governor))
            {
                spinner.setSelection(i);
                break;
            }

        // initialize max freq seekbar

        seekBar = (SeekBar) findViewById(R.id.max_freq_seek);
        seekBar.setMax(freqCount - 1);
        seekBar.setOnSeekBarChangeListener(maxFreqListener);
        seekBar.setProgress(indexOfFreq(maxFreq));

	    // set initial freq value
	    TextView value = (TextView) findViewById(R.id.max_freq_val);
	    // The Device value is divided by 1000 for the label, so 1200000 reads "1200MHz".
	    value.setText("" + (maxFreq / 1000) + "MHz");

        // initialize min freq seekbar

        seekBar = (SeekBar) findViewById(R.id.min_freq_seek);
        seekBar.setMax(freqCount - 1);
        seekBar.setOnSeekBarChangeListener(minFreqListener);
        seekBar.setProgress(indexOfFreq(minFreq));

	    // set initial freq value
	    value = (TextView) findViewById(R.id.min_freq_val);
	    value.setText("" + (minFreq / 1000) + "MHz");


	    // add listeners for apply & cancel buttons
	    View apply = findViewById(R.id.apply);
	    apply.setOnClickListener(applyListener);

	    View cancel = findViewById(R.id.cancel);
	    cancel.setOnClickListener(cancelListener);

    }

    /**
     * Maps a frequency to a seek bar position counted from the table's end. In a four-entry table,
     * a match at index 0 gives 3 and a match at index 3 gives 0. An unmatched frequency or a
     * missing table also gives 0.
     */
    private int indexOfFreq(int freq)
    {
        int i;

        if (freqTable != null)
            for (i = 0; i < freqTable.length; i++)
                if (freq == freqTable[i])
                    return freqTable.length - i - 1;

        return 0;
    }

    /**
     * Field initializers run when the activity is constructed, so these listeners already exist
     * when onCreate attaches them.
     */
    public SeekBar.OnSeekBarChangeListener maxFreqListener = new MaxFreqProgressListener(this);

    public SeekBar.OnSeekBarChangeListener minFreqListener = new MinFreqProgressListener(this);

    public View.OnClickListener applyListener = new ApplyClickListener(this);

    public View.OnClickListener cancelListener = new CancelClickListener(this);



}
