/*
 * Lists the normal replace rules stored through ReplaceBeanSqlUtil and lets the user add, edit or
 * delete one, or clear them. showListView reloads searchAll(false) and rebuilds the adapter on
 * resume and after each add, edit or clear-all. Adding and editing both go through
 * EditDialogUtil.editReplace with the dialog_edit_normal layout. Its edit callback returns a name,
 * a source and a replacement, which are saved as a new ReplaceBean. A single delete removes the
 * rule by name from the database and from the adapter's list, which is the same list object that
 * showListView loaded.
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

/**
 * 普通替换规则库
 */
public class LibNormalListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LibRegexListActivity";

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmpty;
    private ListView mIdListview;
    private TextView mBtAdd;

    private Intent mIntent;




    /**
     * Rules last loaded by showListView; the adapter shares this list object, so removing a row
     * changes it too.
     */
    private List<ReplaceBean> mReplaceBeanList;

    private NoteAdapter mNoteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lib_normal_list);
        // initView must run before init: it finds mIdTitleBar, which init uses, and wires the add
        // button to onClick.
        initView();
        init();

    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // After confirmation, delAll(false) runs and the list is re-read with the same
                // false flag, which sets the empty view and menu from whatever rules remain.
                LayoutDialogUtil.showSureDialog(LibNormalListActivity.this, "温馨提示", "您是否要清空历史记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean flag) {
                        if (flag) {
                            ReplaceBeanSqlUtil.getInstance().delAll(false);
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
        mBtAdd = findViewById(R.id.bt_add);

        mBtAdd.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume keeps the list in step with the database each time the screen
        // returns.
        showListView();

    }

    /**
     * Lists only the rules searched with false. An empty result shows the empty view and hides the
     * menu. Either way a new adapter is set over the fresh list, so no deleted rule stays behind.
     */
    private void showListView() {
        mReplaceBeanList = ReplaceBeanSqlUtil.getInstance().searchAll(false);
        if (mReplaceBeanList.size() == 0) {
            //没数据
            mIdTitleBar.showIvMenu(false);
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            //有数据
            mIdTitleBar.showIvMenu(true);
            mIdEmpty.setVisibility(View.GONE);
        }
        mNoteAdapter = new NoteAdapter(mReplaceBeanList);
        mIdListview.setAdapter(mNoteAdapter);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                // The add dialog opens with an empty name, source and replacement. On confirm, the
                // values become a new rule with a null id, 0, the current time and false, the same
                // flag value showListView searches with, and then the list reloads.
                EditDialogUtil.getInstance().editReplace(LibNormalListActivity.this, R.layout.dialog_edit_normal, "", "", "", new EditDialogUtil.EditMethodTag() {
                    @Override
                    public void edit(String name, String src, String des) {
                        ReplaceBean replaceBean = new ReplaceBean(null, name, src, des, 0, TimeUtils.getCurrentTime(), false);
                        ReplaceBeanSqlUtil.getInstance().add(replaceBean);
                        showListView();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over the loaded rules; getItem and getItemId return fixed values, so each row takes
     * its bean from mList by position.
     */
    private class NoteAdapter extends BaseAdapter {
        private List<ReplaceBean> mList;

        public NoteAdapter(List<ReplaceBean> data) {
            this.mList = data;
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
            // Each call inflates a fresh item_regex row, ignoring convertView, so the listeners
            // bind to this call's bean and position.
            View view = View.inflate(LibNormalListActivity.this, R.layout.item_regex, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView btEdit = view.findViewById(R.id.bt_edit);
            TextView tvValue = view.findViewById(R.id.tv_value);
            ImageView btDel = view.findViewById(R.id.bt_del);
            final ReplaceBean replaceBean = mList.get(position);
            tvTitle.setText(replaceBean.getName());
            // Shows the rule as a sentence built from its source and replacement; for example, src
            // "a" and des "b" give "将：a替换为：b".
            tvValue.setText("将：" + replaceBean.getSrc() + "替换为：" + replaceBean.getDes());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row reopens the dialog filled with the rule's current name, source
                    // and replacement.
                    EditDialogUtil.getInstance().editReplace(LibNormalListActivity.this, R.layout.dialog_edit_normal, replaceBean.getName(), replaceBean.getSrc(), replaceBean.getDes(), new EditDialogUtil.EditMethodTag() {
                        @Override
                        public void edit(String name, String src, String des) {
                            // Here replaceBean is still the row's original bean, because the
                            // same-named local is declared only on the next line. rename gets the
                            // old name and the dialog's name, then the edited values are added as
                            // a new rule and the list reloads.
                            ReplaceBeanSqlUtil.getInstance().rename(replaceBean.getName(), name);
                            ReplaceBean replaceBean = new ReplaceBean(null, name, src, des, 0, TimeUtils.getCurrentTime(), false);
                            ReplaceBeanSqlUtil.getInstance().add(replaceBean);
                            showListView();
                        }
                    });
                }
            });
            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutDialogUtil.showSureDialog(LibNormalListActivity.this, "温馨提示", "您是否要删除该记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean flag) {
                            if (flag) {
                                // Deletes by name, then drops the row at its captured position.
                                // With two rules, removing one redraws the remaining row; removing
                                // the last reaches showListView, which re-queries, shows the empty
                                // view and hides the menu.
                                ReplaceBeanSqlUtil.getInstance().delByID(replaceBean.getName());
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
         * Swaps the backing list and redraws without touching the empty view or menu.
         */
        public void setData(List<ReplaceBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

    }





}
