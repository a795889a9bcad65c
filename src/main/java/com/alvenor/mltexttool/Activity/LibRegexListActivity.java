/*
 * Shows the saved regex replacement entries as a list and lets the user add, edit, delete one, or
 * clear them all. Each change goes straight to the ReplaceBeanSqlUtil store and then calls
 * showListView, which rereads the store and installs a new NoteAdapter. NoteAdapter shares the
 * activity's mReplaceBeanList object, so a row removed in the adapter also leaves that field.
 * onResume rereads the store, so entries changed while the activity was hidden appear when it
 * comes back.
 */
package com.alvenor.mltexttool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mltexttool.Bean.ReplaceBean;
import com.alvenor.mltexttool.Bean.ReplaceBeanSqlUtil;
import com.alvenor.mltexttool.R;
import com.alvenor.mltexttool.Util.EditDialogUtil;
import com.alvenor.mltexttool.Util.LayoutDialogUtil;
import com.alvenor.mltexttool.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class LibRegexListActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LibRegexListActivity";
    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmpty;
    private ListView mIdListview;
    private TextView mBtAdd;
    private Intent mIntent;
    /**
     * Filled by showListView and handed as the same object to NoteAdapter, so mList.remove in the
     * adapter also shrinks this list.
     */
    private List<ReplaceBean> mReplaceBeanList;
    private NoteAdapter mNoteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lib_regex_list);

        initView();
        init();
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // Asks for confirmation first; only a positive result deletes every entry and
                // rereads the now empty store, which switches to the empty view.
                LayoutDialogUtil.showSureDialog(LibRegexListActivity.this, "温馨提示", "您是否要清空历史记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOk) {
                        if (isOk) {
                            //清空历史记录
                            ReplaceBeanSqlUtil.getInstance().delAll( true);
                            //刷新adpater
                            showListView();
                        }
                    }
                });

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdListview = findViewById(R.id.id_listview);
        mBtAdd = findViewById(R.id.bt_add);
        mBtAdd.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rereading on every resume, not only in onCreate, keeps the list current after the
        // activity was covered by another screen.
        showListView();
    }

    /**
     * Reads all entries and switches between the empty view and the list. It also hides the
     * clear-all menu when there is nothing to clear. Either way a new adapter is set over the fresh
     * list, so no deleted row stays behind.
     */
    private void showListView() {
        //读取所有替换词条
        mReplaceBeanList = ReplaceBeanSqlUtil.getInstance().searchAll( true);
        // With no entries the clear-all menu is hidden, since there is nothing to clear.
        if (mReplaceBeanList.size() == 0) {
            mIdTitleBar.showIvMenu(false);
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdTitleBar.showIvMenu(true);
            mIdEmpty.setVisibility(View.GONE);
        }
        mNoteAdapter = new NoteAdapter(mReplaceBeanList);
        mIdListview.setAdapter(mNoteAdapter);
    }

    @Override
    public void onClick(View v) {
        // Opens the edit dialog with all three fields blank; on confirm a new bean is built from
        // the three values with the current time and stored, then the list is rebuilt from the
        // store.
        if (v.getId() == R.id.bt_add) {
            //添加
            EditDialogUtil.getInstance().editReplace(LibRegexListActivity.this, R.layout.dialog_edit_regex, "", "", "",
                    new EditDialogUtil.EditMethodTag() {
                        @Override
                        public void edit(String title, String strLeng, String strQuantity) {
                            //添加数据库
                            ReplaceBean replaceBean = new ReplaceBean(null,title,strLeng,strQuantity,0,TimeUtils.getCurrentTime(),true);
                            ReplaceBeanSqlUtil.getInstance().add(replaceBean);
                            showListView();
                        }
                    });
        }
    }

    /**
     * Builds one row per entry from the list it is given, with edit and delete actions wired to
     * that row's entry.
     */
    private class NoteAdapter extends BaseAdapter {


        private List<ReplaceBean> mList;


        public NoteAdapter(List<ReplaceBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, so listeners set below always belong to the
            // entry at position i.
            View itemView = View.inflate(LibRegexListActivity.this, R.layout.item_regex, null);
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            ImageView btEdit = itemView.findViewById(R.id.bt_edit);
            TextView tv_value = itemView.findViewById(R.id.tv_value);
            ImageView btDel = itemView.findViewById(R.id.bt_del);
            final ReplaceBean replaceBean = mList.get(i);
            tv_title.setText(replaceBean.getName());
            // For example, an entry with src "a" and des "b" shows as "将：a替换为：b".
            tv_value.setText("将：" + replaceBean.getSrc() + "替换为：" + replaceBean.getDes());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is prefilled with the entry's current name, src and des, in the
                    // same order used for blank values when adding.
                    EditDialogUtil.getInstance().editReplace(LibRegexListActivity.this, R.layout.dialog_edit_regex,
                            replaceBean.getName(),replaceBean.getSrc(),replaceBean.getDes(),
                            new EditDialogUtil.EditMethodTag() {
                        // First renames the stored entry from its old name to the new title, then
                        // adds a new bean built from the three dialog values and the current time,
                        // and finally rereads the whole list.
                        @Override
                        public void edit(String title, String strLeng, String strQuantity) {
                            //修改数据库
                            ReplaceBeanSqlUtil.getInstance().rename(replaceBean.getName(), title);
                            ReplaceBean replaceBean = new ReplaceBean(null,title,strLeng,strQuantity,0,TimeUtils.getCurrentTime(),true);
                            ReplaceBeanSqlUtil.getInstance().add(replaceBean);
                            showListView();
                        }
                    });
                }
            });
            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutDialogUtil.showSureDialog(LibRegexListActivity.this, "温馨提示", "您是否要删除该记录么？",
                            true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isOk) {
                                    // On confirm the stored entry is deleted using its name as the
                                    // key, then position i is removed from the shared list so the
                                    // row disappears without rereading the store.
                                    if (isOk) {
                                        //删除当前条目
                                        ReplaceBeanSqlUtil.getInstance().delByID(replaceBean.getName());
                                        mList.remove(i);
                                        // While rows remain, a redraw of the current adapter is
                                        // enough. When the last row was removed, showListView runs
                                        // instead, so the empty view and the hidden menu appear.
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
            return itemView;
        }

        public void setData(List<ReplaceBean> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }
}
