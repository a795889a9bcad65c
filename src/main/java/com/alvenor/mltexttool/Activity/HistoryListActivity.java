/*
 * Shows saved history entries in a list and lets the user reopen, copy or delete one, or clear
 * them all. onResume and each change call showListView, which re-reads every row through
 * HistoryBeanSqlUtil, rebuilds the adapter and toggles the empty view and the title-bar menu. A
 * row's click opens ReplaceRegexActivity or ReplaceNormalActivity depending on getIsRegex, passing
 * the entry's name as the "value" extra. A single delete removes the entry from the database and
 * from the adapter's list, which is the same list object that showListView loaded.
 */
package com.alvenor.mltexttool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mltexttool.Bean.HistoryBean;
import com.alvenor.mltexttool.Bean.HistoryBeanSqlUtil;
import com.alvenor.mltexttool.R;
import com.alvenor.mltexttool.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

/**
 * 历史记录列表
 */
public class HistoryListActivity extends BaseActivity {
    private static final String TAG = "HistoryListActivity";

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmpty;
    private ListView mIdListview;


    private Intent mIntent;

    /**
     * Rows last loaded by showListView; the adapter holds this same list, so removing from one
     * removes from the other.
     */
    private List<HistoryBean> mHistoryBeanList;

    private NoteAdapter mNoteAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        // initView runs first because init registers listeners on mIdTitleBar, which is null until
        // it is found there.
        initView();
        init();

    }

    private void init() {
        // Back closes the screen; the menu button asks for confirmation before clearing history,
        // then reloads.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                LayoutDialogUtil.showSureDialog(HistoryListActivity.this, "温馨提示", "您是否要清空历史记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean flag) {
                        if (flag) {
                            // The reload afterwards re-reads the table, so the list and menu
                            // reflect whatever delAll left.
                            HistoryBeanSqlUtil.getInstance().delAll(true);
                            showListView();

                        }

                    }
                });
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdListview = findViewById(R.id.id_listview);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user returns from another
        // screen.
        showListView();

    }

    /**
     * Reads every history row. An empty result shows the empty view and hides the clear-all menu.
     * Either way a new adapter is built over the fresh list, so no deleted row stays behind.
     */
    private void showListView() {
        mHistoryBeanList = HistoryBeanSqlUtil.getInstance().searchAll();
        if (mHistoryBeanList.size() == 0) {
            //没数据
            mIdTitleBar.showIvMenu(false);
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            //有数据
            mIdTitleBar.showIvMenu(true);
            mIdEmpty.setVisibility(View.GONE);
        }
        mNoteAdapter = new NoteAdapter(mHistoryBeanList);
        mIdListview.setAdapter(mNoteAdapter);
    }

    /**
     * Adapter over the loaded history list; getItem and getItemId return fixed values, so each row
     * reads its bean straight from mList by position.
     */
    private class NoteAdapter extends BaseAdapter {
        private List<HistoryBean> mList;

        public NoteAdapter(List<HistoryBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, leaving convertView unused, so each row's
            // listeners are bound afresh to the bean and position captured below.
            View view = View.inflate(HistoryListActivity.this, R.layout.item_history, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView btCopy = view.findViewById(R.id.bt_copy);
            ImageView btDel = view.findViewById(R.id.bt_del);
            final HistoryBean historyBean = mList.get(position);

            tvTitle.setText(historyBean.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's isRegex flag picks the editor screen; either way the name
                    // travels as the "value" extra and this list finishes, so it is not left under
                    // the editor.
                    if (historyBean.getIsRegex()) {
                        //正则
                        Intent intent = new Intent(HistoryListActivity.this, ReplaceRegexActivity.class);
                        intent.putExtra("value", historyBean.getName());
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(HistoryListActivity.this, ReplaceNormalActivity.class);
                        intent.putExtra("value", historyBean.getName());
                        startActivity(intent);
                        finish();
                    }

                }
            });

            btCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // setCopyText catches its own exceptions, so the toast shows whether or not
                    // the clip was set.
                    setCopyText(HistoryListActivity.this, historyBean.getName());
                    ToastUtil.success("已复制到剪切板");


                }
            });
            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutDialogUtil.showSureDialog(HistoryListActivity.this, "温馨提示", "您是否要删除该记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean flag) {
                            if (flag) {
                                // The row is deleted by name, then dropped from mList at its
                                // captured position. With two rows, deleting one leaves a single
                                // row and just redraws; deleting that last row reaches
                                // showListView, which re-queries, shows the empty view and hides
                                // the menu.
                                HistoryBeanSqlUtil.getInstance().delByID(historyBean.getName());
                                mList.remove(position);
                                if (mList.size() > 0) {
                                    notifyDataSetChanged();
                                } else {
                                    showListView();
                                }


                            }

                        }
                    });

                }
            });
            return view;
        }

        /**
         * Swaps the backing list and redraws without changing the empty view or menu state.
         */
        public void setData(List<HistoryBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

    }

    /**
     * 复制
     *
     * @param context
     * @param content
     */
    public void setCopyText(Context context, String content) {
        // Puts content on the system clipboard as plain text labelled "Label"; any exception is
        // printed and not rethrown.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
