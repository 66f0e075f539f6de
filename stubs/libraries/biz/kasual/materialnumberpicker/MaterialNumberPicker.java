// Stand-in for biz.kasual.materialnumberpicker.MaterialNumberPicker (a number-picker view),
// written for this app: a NumberPicker usable from a layout; min, max and value are its own.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
