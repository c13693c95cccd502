package app.binding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.seekbar.SeekBarBinding;
import app.databinding.layout3.LoadingBinding;

/** The bindings other parts' screens inflate come from the root mappers the app's merged mapper lists. */
@RunWith(RobolectricTestRunner.class)
public class BindingMappersTest {

    /** The volume slider's seek bar layout gets its binding from SeekBarBinderMapper. */
    @Test
    public void volumeSliderSeekBarIsBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeekBarBinding binding = SeekBarBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), true);
        assertNotNull(binding.seekBar);
    }

    /** The ad page's loading layout gets its binding from the actions module's root mapper. */
    @Test
    public void adPageLoadingLayoutIsBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingBinding binding = LoadingBinding.inflate(LayoutInflater.from(activity));
        assertNotNull(binding.topFrame);
        assertNotNull(binding.bottomFrame);
    }
}
