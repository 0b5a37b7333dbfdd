/*
 * Holds the eight view references of the recorder sheet as final fields, so callers reach them
 * directly instead of looking each one up by id. A subclass finds the views and passes them to the
 * constructor, which first hands the binding setup to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the audio recorder sheet (item_recorder): the header with the hint, and the body with the timer and its buttons.
 */
public abstract class TimerBinding extends ViewDataBinding {
    public final LinearLayout body;
    public final ImageButton closeButton;
    public final LinearLayout header;
    public final TextView hint;
    public final ImageButton pauseButton;
    public final ImageButton startButton;
    public final ImageButton stopButton;
    public final Chronometer timer;

    protected TimerBinding(Object bindingRefs, View view, int localFieldCount, LinearLayout body, ImageButton closeButton, LinearLayout header, TextView hint, ImageButton pauseButton, ImageButton startButton, ImageButton stopButton, Chronometer timer) {
        // localFieldCount goes straight to ViewDataBinding and sets how many observable fields can
        // be tracked; TimerBindingImpl passes 0.
        super(bindingRefs, view, localFieldCount);
        this.body = body;
        this.closeButton = closeButton;
        this.header = header;
        this.hint = hint;
        this.pauseButton = pauseButton;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.timer = timer;
    }
}
