/*
 * Lets the user edit a block of text and rewrite all of it in lower or upper case, copy it to the
 * clipboard, or save it as a history entry and move on to HistoryListActivity. onCreate binds the
 * views in initView, wires the title bar and a deferred text load in init, then fills the editor
 * from the "value" extra. It then attaches a watcher that hides the copy button while the editor
 * is empty. The three buttons share onClick, which reads the editor, stops with a warning toast on
 * empty text, and writes any result back into the same EditText.
 */
package com.alvenor.mltexttool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvenor.mltexttool.AD.ADSDK;
import com.alvenor.mltexttool.AD.MyApp;
import com.alvenor.mltexttool.Bean.HistoryBean;
import com.alvenor.mltexttool.Bean.HistoryBeanSqlUtil;
import com.alvenor.mltexttool.R;
import com.alvenor.mltexttool.Util.ActivityUtil;
import com.alvenor.mltexttool.Util.DataUtil;
import com.alvenor.mltexttool.Util.RandomUtil;
import com.alvenor.mltexttool.Util.TimeUtils;
import com.alvenor.mltexttool.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class ReplaceUpCaseActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG="ReplaceRegexActivity";
    private TitleBarView mIdTitleBar;
    private EditText mIdMyEdittext;
    private LinearLayout mIdButtom;
    private LinearLayout mIdMainLayout;
    private ScrollView mIdScrollview;
    /**
     * 复制
     */
    private ImageView mBtCopy;
    /**
     * 转小写
     */
    private TextView mBtStart1;
    /**
     * 转大写
     */
    private TextView mBtStart2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_up_case);
        initView();
        init();
        // The extra is applied here, but the Runnable posted in init runs only after onCreate
        // returns, so a non-empty DataUtil.mEditValue replaces this text; because the watcher is
        // added below, this setText does not change mBtCopy's visibility.
        String value = getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(value)){
            mIdMyEdittext.setText(value);
        }
        mIdMyEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check covers the whole current text, so deleting the last character hides
                // the copy button and typing any character, even a space, shows it again.
                if (TextUtils.isEmpty(s.toString())){
                    mBtCopy.setVisibility(View.GONE);
                }else {
                    mBtCopy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            // An ad can appear on back only when ADSDK.mIsGDT is false, YYPaySDK.getVip returns
            // false and getRandomNum(1,4) returns 2; in that case finish waits for the ad
            // callback, whatever adResult is, and every other path finishes at once.
            @Override
            public void onBackClick(View view) {
                if (!ADSDK.mIsGDT&&!YYPaySDK.getVip(MyApp.getContext())){
                    if (RandomUtil.getRandomNum(1,4)==2){
                        ADSDK.getInstance().showAD(ReplaceUpCaseActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean adResult) {
                                finish();
                            }
                        });
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }
            }

            @Override
            public void onMenuClick(View view) {
                String value = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                // The editor text is stored with the current time before the jump to the history
                // list; finish then removes this screen, so going back from the list does not
                // return here.
                HistoryBean historyBean = new HistoryBean(null,value, 0, TimeUtils.getCurrentTime(), false);
                HistoryBeanSqlUtil.getInstance().add(historyBean);
                ActivityUtil.skipActivity(ReplaceUpCaseActivity.this,HistoryListActivity.class);
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // Posting defers this load until the view's queue runs it after onCreate, so
        // DataUtil.mEditValue overrides the intent extra; the cursor is then placed after the last
        // character.
        mIdMyEdittext.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(DataUtil.mEditValue)){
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
        mBtCopy = (ImageView) findViewById(R.id.bt_copy);
        mBtCopy.setOnClickListener(this);
        mBtStart1 = (TextView) findViewById(R.id.bt_start1);
        mBtStart2 = (TextView) findViewById(R.id.bt_start2);
        mBtStart1.setOnClickListener(this);
        mBtStart2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_copy:
                String value = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                setCopyText(this,value);
                ToastUtil.success("已复制到剪切板");
                break;
            case R.id.bt_start1:
                String value_1 = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(value_1)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                // toLowerCase uses the device's default locale, so "Hello World" becomes "hello
                // world"; setText fires the watcher, which keeps the copy button visible because
                // the result is not empty.
                value_1 = value_1.toLowerCase();
                mIdMyEdittext.setText(value_1);
                ToastUtil.success("转换成功！");
                break;
            case R.id.bt_start2:
                String value_2 = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(value_2)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                // Same path with upper case: "Hello" becomes "HELLO".
                value_2 = value_2.toUpperCase();
                mIdMyEdittext.setText(value_2);
                ToastUtil.success("转换成功！");
                break;
            default:
                break;
        }
    }
    /**
     * Any exception from clipboard access is caught and printed here rather than passed up to
     * onClick, which shows its success toast right after this returns; the clip label is fixed and
     * only copyStr is the content.
     */
    public void setCopyText(Context context, String copyStr) {
        try {
            ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            c.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
