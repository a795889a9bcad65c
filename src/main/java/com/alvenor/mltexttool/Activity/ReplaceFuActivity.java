/*
 * Converts the punctuation in one edit box between ASCII symbols and their Chinese full-width
 * forms. The conversion goes either way through the single table SYMBOL_MAP. Text is loaded from
 * the intent extra and then, after layout, from DataUtil.mEditValue. Buttons copy the text,
 * convert it in place, or save it to history and open the history list.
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

import java.util.HashMap;
import java.util.Map;

public class ReplaceFuActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ReplaceRegexActivity";
    private TitleBarView mIdTitleBar;
    private EditText mIdMyEdittext;
    private ScrollView mIdScrollview;
    private LinearLayout mIdButtom;
    private LinearLayout mIdMainLayout;

    private ImageView mBtCopy;
    private TextView mBtStart1;
    private TextView mBtStart2;
    // 映射关系（标准符号 -> 中文全角符号）
    private static final Map<Character, Character> SYMBOL_MAP = new HashMap<>();

    static {
        // Every value in this table is distinct, so convertToEnglishSymbols can invert it without
        // one value overwriting another. Entries such as '?', '@', '#', '$', '%', '^' and '_' map
        // to themselves, so those characters stay unchanged in both directions.
        SYMBOL_MAP.put('!', '！');
        SYMBOL_MAP.put('?', '?');
        SYMBOL_MAP.put(',', '，');
        SYMBOL_MAP.put('.', '。');
        SYMBOL_MAP.put(':', '：');
        SYMBOL_MAP.put(';', '；');
        SYMBOL_MAP.put('(', '（');
        SYMBOL_MAP.put(')', '）');
        SYMBOL_MAP.put('[', '【');
        SYMBOL_MAP.put(']', '】');
        SYMBOL_MAP.put('{', '《');
        SYMBOL_MAP.put('}', '》');
        SYMBOL_MAP.put('<', '〈');
        SYMBOL_MAP.put('>', '〉');
        SYMBOL_MAP.put('"', '“');
        SYMBOL_MAP.put('\'', '‘');
        SYMBOL_MAP.put('-', '—');
        SYMBOL_MAP.put('/', '／');
        SYMBOL_MAP.put('\\', '＼');
        SYMBOL_MAP.put('|', '│');
        SYMBOL_MAP.put('~', '～');
        SYMBOL_MAP.put('@', '@');
        SYMBOL_MAP.put('#', '#');
        SYMBOL_MAP.put('$', '$');
        SYMBOL_MAP.put('%', '%');
        SYMBOL_MAP.put('^', '^');
        SYMBOL_MAP.put('&', '＆');
        SYMBOL_MAP.put('*', '＊');
        SYMBOL_MAP.put('+', '＋');
        SYMBOL_MAP.put('=', '＝');
        SYMBOL_MAP.put('_', '_');
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_fu);

        initView();
        init();
        // This text is set before the watcher below is attached, so this setText does not go
        // through the watcher.
        String value = getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(value)) {
            mIdMyEdittext.setText(value);
        }

        // Shows the copy button only while the box holds text.
        mIdMyEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    mBtCopy.setVisibility(View.GONE);
                } else {
                    mBtCopy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void init() {

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                // Leaves at once when either of these two checks passes. Otherwise an ad may play
                // first, and the activity finishes when the ad reports back.
                if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                    finish();
                } else {
                    // The ad plays only when the helper returns 2; any other value finishes
                    // immediately.
                    int random = RandomUtil.getRandomNum(1, 4);
                    if (random == 2) {
                        //播放广告
                        ADSDK.getInstance().showAD(ReplaceFuActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isOk) {
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                }

            }

            @Override
            public void onMenuClick(View v) {
                // Empty text is rejected with a warning. Otherwise the text is saved as a history
                // entry with the current time before the history list opens and this screen
                // closes.
                String result = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }

                //添加到历史记录
                HistoryBeanSqlUtil.getInstance().add(new HistoryBean(null, result, 0,
                        TimeUtils.getCurrentTime(), false));

                ActivityUtil.skipActivity(ReplaceFuActivity.this, HistoryListActivity.class);
                finish();
            }
        });

        // The runnable runs after the current layout pass, so a non-empty DataUtil.mEditValue
        // replaces any text set from the intent extra, and the cursor is placed after its last
        // character.
        mIdMyEdittext.post(new Runnable() {
            @Override
            public void run() {

                //装载尾部数据
                if (!TextUtils.isEmpty(DataUtil.mEditValue)) {
                    mIdMyEdittext.setText(DataUtil.mEditValue);
                    //设置光标
                    // Putting the cursor at the text length places it after the last character.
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
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMyEdittext = findViewById(R.id.id_my_edittext);
        mIdButtom = findViewById(R.id.id_buttom);
        mIdMainLayout = findViewById(R.id.id_main_layout);
        mIdScrollview = findViewById(R.id.id_scrollview);
        mBtCopy = findViewById(R.id.bt_copy);
        mBtCopy.setOnClickListener(this);

        mBtStart1 = findViewById(R.id.bt_start1);
        mBtStart2 = findViewById(R.id.bt_start2);
        mBtStart1.setOnClickListener(this);
        mBtStart2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Copies the raw box content; an empty box only shows a warning.
            case R.id.bt_copy:
                //复制到剪切板
                String content_copy = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(content_copy)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                setCopyText(ReplaceFuActivity.this, content_copy);
                ToastUtil.success("已复制到剪切板");
                break;
            case R.id.bt_start1:
                //开始替换(中文)
                String result2 = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(result2)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                // Replaces the box content with the converted text; for example "Hi, (a)!" becomes
                // "Hi，（a）！".
                mIdMyEdittext.setText(convertToChineseSymbols(result2));
                ToastUtil.success("转换成功！");
                break;
            case R.id.bt_start2:
                //开始替换(英文)
                String result3 = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(result3)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                mIdMyEdittext.setText(convertToEnglishSymbols(result3));
                ToastUtil.success("转换成功！");
                break;
        }
    }


    /**
     * 实现文字的复制功能
     *
     * @param context 上下文
     * @param content 要复制的内容
     */
    public void setCopyText(Context context, String content) {

        // Any failure while reaching the clipboard is printed and not passed on to the caller.
        try {
            //1.获取剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //2.创建 普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", content);
            //3.将ClipData内容放到系统剪贴板里。
            cmb.setPrimaryClip(mClipData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 英文符号代转为中文符号
     */
    public static String convertToChineseSymbols(String input) {
        // Null and empty input are returned as they are, so callers get back exactly what they
        // passed in.
        if (input == null || input.isEmpty()) {
            return input;
        }
        StringBuilder result = new StringBuilder();
        // Works one char at a time; any char without a key in SYMBOL_MAP, such as letters and
        // digits, is copied unchanged.
        for (char c : input.toCharArray()) {
            if (SYMBOL_MAP.containsKey(c)) {
                result.append(SYMBOL_MAP.get(c));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * 中文符号代转为英文符号
     */
    public static String convertToEnglishSymbols(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }

        // 反转映射关系
        Map<Character, Character> reversedMap = new HashMap<>();
        // The inverse table is rebuilt on every call by swapping each key and value. For example
        // the entry ',' → '，' becomes '，' → ','.
        for (Map.Entry<Character, Character> entry : SYMBOL_MAP.entrySet()) {
            reversedMap.put(entry.getValue(), entry.getKey());
        }

        StringBuilder result = new StringBuilder();
        for (char c : input.toCharArray()) {
            // A char missing from the inverse table is kept as it is. For example "（a）" becomes
            // "(a)", while a closing '”' stays because only '“' is a value in SYMBOL_MAP.
            result.append(reversedMap.getOrDefault(c, c));
        }
        return result.toString();
    }
}
