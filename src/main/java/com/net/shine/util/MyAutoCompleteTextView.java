/*
 * Base auto-complete field shared by the location and keyword fields. Every constructor applies
 * the same label hint colour, a mutated background and the keyboard's no-suggestions flag. Focus
 * listeners passed to setOnFocusChangeListener are wrapped before being installed, while
 * setTILFocusClearer installs its clearer directly. A view holds one focus listener, so whichever
 * of the two is called last wins.
 */
package com.net.shine.util;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.net.shine.R;

public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView implements FocusClearable{


    public MyAutoCompleteTextView(Context context) {
        super(context);

        setHintTextColor(ContextCompat.getColor(getContext(), R.color.lableColor));


        if (getBackground() != null) {
            // mutate gives this view its own drawable state, so later changes to the background do
            // not spread to other views sharing the same drawable.
            getBackground().mutate();
        }
        // The OR keeps the input type already set by the layout or defaults and only adds the flag
        // that stops the keyboard offering its own suggestions.
        super.setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHintTextColor(ContextCompat.getColor(getContext(), R.color.lableColor));


        if (getBackground() != null) {
            getBackground().mutate();
        }
        super.setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public MyAutoCompleteTextView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setHintTextColor(ContextCompat.getColor(getContext(), R.color.lableColor));

        if (getBackground() != null) {
            getBackground().mutate();
        }
        super.setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(new AutoCompleteFocusWrapper(this, l));
    }

    View.OnFocusChangeListener focusListener;

    @Override
    public void setTILFocusClearer(TextInputLayout textInputLayout){
        focusListener = new AutoCompleteFocusClearer(this,textInputLayout);
        // Calls super directly, so the clearer is not wrapped by the override above.
        super.setOnFocusChangeListener(focusListener);
    }
}
