package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A text field whose value is picked from a list: a click opens a StringPickerPopupWindow at the
 * current item, and the chosen entry becomes the text. The entries come from the layout's
 * android:entries (a string-array) or from setEntriesList. Until a choice is made the text stays
 * as the layout gives it (empty or a hint) while getSelectItem() is 0.
 */
public class StringPickerView extends TextView implements View.OnClickListener {

    private ArrayList<String> entries = new ArrayList<String>();
    private int selectItem;
    private StringPickerPopupWindow.OnFinishListener onSelectFinishListener;

    public StringPickerView(Context context) {
        this(context, null);
    }

    public StringPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] texts = a.getTextArray(0);
        a.recycle();
        if (texts != null) {
            for (CharSequence text : texts) {
                entries.add(text.toString());
            }
        }
        setOnClickListener(this);
    }

    public void setEntriesList(ArrayList<String> entries) {
        this.entries = entries;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Selects the entry at index and shows it; an index outside the entries is ignored.
     */
    public void setSelectItem(int index) {
        if (index >= 0 && index < entries.size()) {
            selectItem = index;
            setText(entries.get(index));
        }
    }

    /**
     * Heard after the field has taken the choice.
     */
    public void setOnSelectFinishListener(StringPickerPopupWindow.OnFinishListener onSelectFinishListener) {
        this.onSelectFinishListener = onSelectFinishListener;
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        if (entries.isEmpty() || activity == null) {
            return;
        }
        StringPickerPopupWindow popupWindow = new StringPickerPopupWindow(getContext(), entries);
        popupWindow.setSelect(selectItem);
        popupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int which, String content) {
                setSelectItem(which);
                if (onSelectFinishListener != null) {
                    onSelectFinishListener.onFinished(which, content);
                }
            }
        });
        popupWindow.show(activity);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
