/*
 * Inflates a panel with a speed radio group, a brightness bar and a volume bar, and fills the
 * speed and volume from PlayerSettings at construction. Speeds map to buttons through two parallel
 * arrays, used both ways: the constructor checks the button for the saved speed, and speedOf turns
 * a checked button back into a speed. Callers attach their own listeners; the view keeps no speed
 * or volume value of its own.
 */
package com.peldavia.yuanda.video;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.peldavia.yuanda.R;

/** Speed, brightness (0..255) and volume (0..100) controls of the player. */
public class ShowMoreView extends LinearLayout {

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface SeekBarListener extends SeekBar.OnSeekBarChangeListener {
    }

    public interface VolumeSeekListener extends SeekBar.OnSeekBarChangeListener {
    }

    /**
     * Index i of SPEED_IDS pairs with index i of SPEEDS, so both arrays must keep the same length
     * and order.
     */
    private static final int[] SPEED_IDS = {R.id.rb_speed_normal, R.id.rb_speed_125, R.id.rb_speed_150, R.id.rb_speed_200};
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};

    private final RadioGroup rgSpeed;
    private final SeekBar seekLight;
    private final SeekBar seekVoice;

    public ShowMoreView(Context context, PlayerSettings settings) {
        super(context);
        inflate(context, R.layout.view_show_more, this);
        rgSpeed = findViewById(R.id.rg_speed);
        seekLight = findViewById(R.id.seek_light);
        seekVoice = findViewById(R.id.seek_voice);
        for (int i = 0; i < SPEEDS.length; i++) {
            // Exact float match: a saved 1.25 checks rb_speed_125, while a speed not in SPEEDS
            // leaves no button checked.
            if (SPEEDS[i] == settings.getSpeed()) rgSpeed.check(SPEED_IDS[i]);
        }
        seekVoice.setProgress(settings.getVolume());
    }

    /** The speed a checked button stands for. */
    public static float speedOf(int checkedId) {
        for (int i = 0; i < SPEED_IDS.length; i++) {
            if (SPEED_IDS[i] == checkedId) return SPEEDS[i];
        }
        // An id outside SPEED_IDS, such as -1 when the group is cleared, falls back to normal
        // speed.
        return 1f;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        rgSpeed.setOnCheckedChangeListener(listener::onSpeedChanged);
    }

    public void setBrightness(int brightness) {
        seekLight.setProgress(brightness);
    }

    public void setOnLightSeekChangeListener(SeekBarListener listener) {
        seekLight.setOnSeekBarChangeListener(listener);
    }

    /** volume 0..1 */
    public void setVoiceVolume(float volume) {
        // Scales 0..1 to the bar's 0..100, e.g. 0.5 gives 50; the cast drops any fraction.
        seekVoice.setProgress((int) (volume * 100));
    }

    public void setOnVoiceSeekChangeListener(VolumeSeekListener listener) {
        seekVoice.setOnSeekBarChangeListener(listener);
    }
}
