/*
 * Builds a prompt with a title, up to three text inputs and two text buttons from one inflated
 * layout, and shows it inside an AlertDialog it creates itself. Although it extends
 * AppCompatDialog, show and close act on that inner AlertDialog, so the inherited dismiss does not
 * hide what show put on screen. A caller sets the title, button texts, listeners and the hints of
 * the fields it needs, calls show, then reads values through the getters.
 */
package com.fendavel.focusbooster.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendavel.focusbooster.R;

public class CustomEditBoxDialog extends AppCompatDialog {

    private TextInputLayout inputLayoutCustomEditText1;
    private TextInputLayout inputLayoutCustomEditText2;
    private TextInputLayout inputLayoutCustomEditText3;
    private EditText editBox1;
    private EditText editBox2;
    private EditText editBox3;
    private TextView positiveButton;
    private TextView negativeButton;
    Typeface tf;
    private TextView title_text;
    /**
     * The dialog that is actually displayed; created once in the constructor and reused by every
     * show and close.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    public CustomEditBoxDialog(Context context) {
        super(context);
        builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_editbox,null);

        positiveButton= (TextView)customView.findViewById(R.id.positiveButton);
        negativeButton= (TextView)customView.findViewById(R.id.negativeButton);
        editBox1      = (EditText)customView.findViewById(R.id.editTextDialogUserInput);
        editBox2      = (EditText)customView.findViewById(R.id.rate);
        editBox3      = (EditText)customView.findViewById(R.id.editBox3);
        title_text    = (TextView)customView.findViewById(R.id.title_text);
        inputLayoutCustomEditText1 = (TextInputLayout)customView.findViewById(R.id.inputLayoutCustomEditText1);
        inputLayoutCustomEditText2 = (TextInputLayout)customView.findViewById(R.id.inputLayoutCustomEditText2);
        inputLayoutCustomEditText3 = (TextInputLayout)customView.findViewById(R.id.inputLayoutCustomEditText3);

        // tf is read here during construction, so a value assigned to it later does not reach the
        // buttons.
        positiveButton.setTypeface(tf);
        negativeButton.setTypeface(tf);
        builder.setView(customView);
        alertDialog=builder.create();



    }

    @Override
    public void show() {

        // Shows the inner AlertDialog; this AppCompatDialog itself is never shown.
        if(alertDialog!=null)
            alertDialog.show();
    }

    /**
     * A click runs only the given listener; nothing here dismisses the dialog, so the listener
     * calls close when it should go away.
     */
    public void setPositiveButton(String positive_text, View.OnClickListener listener)
    {

        positiveButton.setText(positive_text);
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButton(String negative_text, View.OnClickListener listener)
    {

        negativeButton.setText(negative_text);
        negativeButton.setOnClickListener(listener);
    }

    public void close()
    {

        alertDialog.dismiss();
    }

    /**
     * Reads the live widget text, so it still returns what was typed after close.
     */
    public String getEditText1Value()
    {
        return editBox1.getText().toString();
    }
    public String getEditText2Value()
    {
        return editBox2.getText().toString();
    }

    public String getEditText3Value()
    {
        return editBox3.getText().toString();
    }

    /**
     * Setting a hint also makes the field's TextInputLayout visible; the other two hint setters do
     * the same for their own fields.
     */
    public void setEditText1Hint(String text)
    {
        inputLayoutCustomEditText1.setVisibility(View.VISIBLE);
        editBox1.setHint(text);
    }

    public void setEditText2Hint(String text)
    {
        inputLayoutCustomEditText2.setVisibility(View.VISIBLE);
        editBox2.setHint(text);
    }


    public void setEditText3Hint(String text)
    {
        inputLayoutCustomEditText3.setVisibility(View.VISIBLE);
        editBox3.setHint(text);
    }


    /**
     * Takes a String, so it overloads rather than overrides the inherited setTitle(CharSequence):
     * a String argument sets title_text in the layout, while a CharSequence-typed one goes to the
     * inherited method and leaves title_text unchanged.
     */
    public void setTitle(String text)
    {

        title_text.setText(text);
    }

    /**
     * Uses GONE, so the button also gives up its space; nothing here shows it again.
     */
    public void hideNegativeButton()
    {

        negativeButton.setVisibility(View.GONE);
    }
}
