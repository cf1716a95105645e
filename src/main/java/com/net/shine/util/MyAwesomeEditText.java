/*
 * A text input field that applies the label hint colour and forces the keyboard's no-suggestions
 * flag onto every input type it is given. Constructors that receive layout attributes also read
 * the android editable attribute and, when it is false, switch input off altogether. Focus
 * listeners are wrapped as in the auto-complete base, and setTILFocusClearer replaces any listener
 * set earlier.
 */
package com.net.shine.util;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.net.shine.R;

public class MyAwesomeEditText extends TextInputEditText implements FocusClearable {

    public MyAwesomeEditText(Context context) {
        super(context);

        setHintTextColor(ContextCompat.getColor(getContext(),R.color.lableColor));
    }


    public MyAwesomeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setEditable(attrs);
        setHintTextColor(ContextCompat.getColor(getContext(),R.color.lableColor));
    }

    public MyAwesomeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setHintTextColor(ContextCompat.getColor(getContext(),R.color.lableColor));
        setEditable(attrs);
    }

    // Honours android:editable from the layout; a non-editable field gets no input type.
    private void setEditable(AttributeSet attrs){
        // Stays editable when attrs is null or the attribute is absent; a failed read is logged
        // and also leaves it editable.
        boolean isEditable = true;
        try {
            if (attrs != null)
                isEditable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "editable",true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // Both branches call super, because through the override TYPE_NULL would gain the
            // no-suggestions flag and stop being a null input type.
            if(isEditable)
                super.setInputType(getInputType()| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            else
                super.setInputType(InputType.TYPE_NULL);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setInputType(int type) {
        // Any caller's type keeps the flag; for example TYPE_CLASS_NUMBER comes out as
        // TYPE_CLASS_NUMBER | TYPE_TEXT_FLAG_NO_SUGGESTIONS.
        super.setInputType(type | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(new EditTextFocusWrapper(this, l));
    }

    View.OnFocusChangeListener focusListener;

    @Override
    public void setTILFocusClearer(TextInputLayout textInputLayout){
        focusListener = new EditTextFocusClearer(this,textInputLayout);
        super.setOnFocusChangeListener(focusListener);
    }

}
