/*
 * Stand-in for the title bar of the outside UI kit com.youyi.yyviewsdklibrary, which no registry
 * serves: a back control, a title and a menu control. The title comes from android:text in the
 * layout and the menu's word from android:hint; without a hint the menu is hidden.
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout implements View.OnClickListener {

    private TextView mBack;
    private TextView mTitle;
    private TextView mMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        mBack = addPart("返回", 0);
        mTitle = addPart(a.getString(0), 1);
        mTitle.setGravity(Gravity.CENTER);
        mMenu = addPart(a.getString(1), 0);
        showIvMenu(a.getString(1) != null);
        a.recycle();
    }

    private TextView addPart(String text, int weight) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(24, 0, 24, 0);
        textView.setOnClickListener(this);
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showIvMenu(boolean show) {
        mMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mBack) {
            mListener.onBackClick(v);
        } else if (v == mMenu) {
            mListener.onMenuClick(v);
        } else {
            mListener.onTitleClick(v);
        }
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}
