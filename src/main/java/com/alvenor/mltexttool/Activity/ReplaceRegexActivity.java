/*
 * Offers a regular-expression find-and-replace screen over a single text field. onCreate loads
 * saved regex rules into mLibList, fills the pattern and replacement fields from the first rule,
 * and attaches two watchers: one toggles the copy icon and the other red-marks the pattern text
 * inside the editor. The rule dialog, the replace button and the copy button share the same three
 * EditText fields. Replacement goes through replaceWithRegex, which returns the unchanged text on
 * any error. The title bar's back action may show an ad before closing, and its menu action stores
 * the text in history and opens the history list.
 */
package com.alvenor.mltexttool.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvenor.mltexttool.AD.ADSDK;
import com.alvenor.mltexttool.AD.MyApp;
import com.alvenor.mltexttool.Bean.HistoryBean;
import com.alvenor.mltexttool.Bean.HistoryBeanSqlUtil;
import com.alvenor.mltexttool.Bean.ReplaceBean;
import com.alvenor.mltexttool.Bean.ReplaceBeanSqlUtil;
import com.alvenor.mltexttool.R;
import com.alvenor.mltexttool.Util.ActivityUtil;
import com.alvenor.mltexttool.Util.DataUtil;
import com.alvenor.mltexttool.Util.LayoutDialogUtil;
import com.alvenor.mltexttool.Util.RandomUtil;
import com.alvenor.mltexttool.Util.TimeUtils;
import com.alvenor.mltexttool.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则替换
 */
public class ReplaceRegexActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ReplaceRegexActivity";

    private TitleBarView mIdTitleBar;

    private EditText mIdMyEdittext;
    private ScrollView mIdScrollview;
    private LinearLayout mIdMainLayout, mIdButtom;
    private EditText mEditSrc;
    private EditText mEditDes;
    private TextView mBtLib;
    private TextView mBtStart;
    /**
     * Rules loaded once in onCreate. The first entry fills the fields at start, and the dialog
     * grid maps each row to the entry at the same index.
     */
    private List<ReplaceBean> mLibList;
    private Dialog mBottomDailog;
    private ImageView mBtCopy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_regex);
        initView();
        init();
        // Passing true selects this screen's rule set; the plain replace screen passes false to
        // the same query.
        mLibList = ReplaceBeanSqlUtil.getInstance().searchAll(true);
        if (mLibList.size() > 0) {
            // The watchers are attached only further down, so these calls and the intent value
            // below cause no highlighting and no copy-icon update.
            mEditSrc.setText(mLibList.get(0).getSrc());
            mEditDes.setText(mLibList.get(0).getDes());
        }
        String value = getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(value)) {
            mIdMyEdittext.setText(value);
        }

        //输入框监听
        mIdMyEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the editor, including setText from highlighting,
                // replacing or restoring, so the icon always reflects the current content.
                if (TextUtils.isEmpty(s.toString())) {
                    mBtCopy.setVisibility(View.GONE);
                } else {
                    mBtCopy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Highlighting looks for the pattern literally, not as a regex. A pattern such as \d+ marks
        // only the characters "\d+" themselves, not digits. The text itself stays as typed; only
        // red spans are added.
        mEditSrc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String contentText = mIdMyEdittext.getText().toString();
                if (!TextUtils.isEmpty(contentText)) {
                    String text = s.toString();
                    SpannableString formatResult = new SpannableString(contentText);
                    // Without the isEmpty guard an empty pattern would loop forever, since
                    // indexOf("") is 0 and the step adds zero. Each search restarts after the
                    // previous match, so "aaaa" with "aa" marks indexes 0 and 2.
                    for (int i = contentText.indexOf(text); !text.isEmpty() && i >= 0; i = contentText.indexOf(text, i + text.length())) {
                        formatResult.setSpan(new ForegroundColorSpan(Color.RED), i, i + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // This setText fires the editor's own watcher, so the copy icon is checked
                    // again.
                    mIdMyEdittext.setText(formatResult);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void init() {
        // 设置各控件的点击响应
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The ad is considered only when the ad flag is off and the user lacks VIP status,
                // and it is shown only when the random number equals 2. All other paths close the
                // screen at once.
                if (!ADSDK.mIsGDT && !YYPaySDK.getVip(MyApp.getContext())) {
                    int num = RandomUtil.getRandomNum(1, 4);
                    if (num == 2) {
                        ADSDK.getInstance().showAD(ReplaceRegexActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSuccess) {
                                // The screen closes in the callback regardless of isSuccess, so a
                                // failed ad still ends the screen.
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {//加入历史记录
                String value = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                // Differs from the plain screen only in the last argument, true here; the text and
                // the current time are the only other varying values.
                HistoryBean historyBean = new HistoryBean(null, value, 0, TimeUtils.getCurrentTime(), true);
                HistoryBeanSqlUtil.getInstance().add(historyBean);
                ActivityUtil.skipActivity(ReplaceRegexActivity.this, HistoryListActivity.class);
                // Calling finish after starting the history list keeps this screen off the back
                // stack.
                finish();
            }
        });

        // The posted task runs after onCreate, so a non-empty DataUtil.mEditValue replaces any
        // intent value. For mEditValue "abc", the editor shows "abc" with the cursor at 3. The
        // watchers exist by then, so the copy icon updates.
        mIdMyEdittext.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(DataUtil.mEditValue)) {
                    mIdMyEdittext.setText(DataUtil.mEditValue);
                    mIdMyEdittext.setSelection(DataUtil.mEditValue.length());
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdMyEdittext = (EditText) findViewById(R.id.id_my_edittext);
        mIdButtom = (LinearLayout) findViewById(R.id.id_buttom);
        mIdMainLayout = (LinearLayout) findViewById(R.id.id_main_layout);
        mIdScrollview = (ScrollView) findViewById(R.id.id_scrollview);
        mEditSrc = (EditText) findViewById(R.id.edit_src);
        mEditDes = (EditText) findViewById(R.id.edit_des);
        mBtLib = (TextView) findViewById(R.id.bt_lib);
        mBtStart = (TextView) findViewById(R.id.bt_start);
        mBtLib.setOnClickListener(this);
        mBtStart.setOnClickListener(this);
        mBtCopy = (ImageView) findViewById(R.id.bt_copy);
        mBtCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_copy:
                String content = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                // Errors inside setCopyText are caught and printed there, so the success toast is
                // shown whatever happened on the clipboard.
                setCopyText(this, content);
                ToastUtil.success("已复制到剪切板");
                break;
            case R.id.bt_start:
                startReplace();
                break;
            case R.id.bt_lib:
                showDialgLib();
                break;
        }
    }

    public void setCopyText(Context ctx, String content) {//复制到剪切板
        try {
            ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            cm.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialgLib() {
        // Each tap builds a fresh dialog and overwrites mBottomDailog, the field that the cancel
        // button and row taps dismiss.
        this.mBottomDailog = LayoutDialogUtil.createBottomDailog(this, R.layout.dialog_show_lib_regex);
        TextView tv_cancel = (TextView) mBottomDailog.findViewById(R.id.tv_cancel);
        GridView id_gridview = (GridView) this.mBottomDailog.findViewById(R.id.id_gridview);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDailog.dismiss();
            }
        });

        id_gridview.setAdapter(new MyAdapter());
    }


    /**
     * getItem and getItemId return fixed values; rows map to rules only through their position in
     * mLibList.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mLibList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(ReplaceRegexActivity.this, R.layout.item_fast, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            final ReplaceBean replaceBean = mLibList.get(position);
            tv_name.setText(replaceBean.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//选用替换规则
                    // Writing the pattern field fires its watcher, so the chosen rule's pattern is
                    // highlighted literally in the editor right away.
                    mEditSrc.setText(replaceBean.getSrc());
                    mEditDes.setText(replaceBean.getDes());
                    mBottomDailog.dismiss();
                }
            });
            return view;
        }
    }

    private void startReplace() {
        String contentText = mIdMyEdittext.getText().toString();
        if (TextUtils.isEmpty(contentText)) {
            ToastUtil.warning("请先输入内容!");
            return;
        }
        String src = mEditSrc.getText().toString();
        if (TextUtils.isEmpty(src)) {
            ToastUtil.warning("正则表达式不能为空!");
            return;
        }
        String des = mEditDes.getText().toString();
        // An empty replacement is refused, so a match cannot be removed by replacing it with
        // nothing.
        if (TextUtils.isEmpty(des)) {
            ToastUtil.warning("替换内容不能为空!");
            return;
        }
        // Because errors yield the original text, an invalid pattern still leads to the success
        // toast with the editor unchanged.
        String result = replaceWithRegex(contentText, src, des);
        // Setting a plain String drops any red spans left by highlighting.
        mIdMyEdittext.setText(result);
        ToastUtil.success("替换成功");

    }

    /**
     * 根据正则表达式替换，出错时返回原文本
     */
    public static String replaceWithRegex(String text, String src, String des) {
        try {
            // The pattern is compiled on every call, with no flags. A malformed pattern such as
            // "(" throws PatternSyntaxException, which the catch below absorbs.
            Pattern p = Pattern.compile(src);
            Matcher m = p.matcher(text);
            // replaceAll treats $ and \ in the replacement as special. Text "a1b22" with pattern
            // \d+ and replacement "#" gives "a#b#", and replacement "<$0>" gives "a<1>b<22>". A
            // group reference the pattern lacks, such as $2 with one group, throws an exception.
            return m.replaceAll(des);
        } catch (Exception e) {
            // Any exception from compiling or replacing returns the input untouched, so callers
            // get either the full result or the original text, never a partial one.
            return text;
        }

    }


}
