/*
 * Shows a scrolling list of 100 drawable images, icon101 through icon200, with each row labelled
 * by its 1-based position. initView binds the back and settings icons to onClick: back finishes,
 * and settings opens mlreplacetoolBaseSetActivity002. Every onResume rebuilds mImgList and
 * installs a new adapter, so the list is filled on first display and again whenever the user comes
 * back from the settings screen. The inner adapter reads mImgList from the enclosing activity, so
 * the list must be built before the adapter is attached.
 */
package com.alvenor.mltexttool.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mltexttool.R;

import java.util.ArrayList;
import java.util.List;

public class mlreplacetoolBaseSetActivity001 extends Activity implements View.OnClickListener {

    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;
    /**
     * Drawable resource ids in display order: index i holds icon(101 + i), so index 0 is icon101
     * and index 99 is icon200; the field stays null until the first onResume.
     */
    private List<Integer> mImgList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlreplacetool_yy_user_001);
        initView();
    }

    /**
     * Runs after onCreate and after every return to this screen, so the list and adapter are
     * recreated each time rather than once.
     */
    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    /**
     * A new ArrayList replaces the old one on each call and is filled in ascending order;
     * setAdapter comes last, so getCount and getView see all 100 ids.
     */
    private void showListView() {
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.mlreplacetool_icon101);
        mImgList.add(R.drawable.mlreplacetool_icon102);
        mImgList.add(R.drawable.mlreplacetool_icon103);
        mImgList.add(R.drawable.mlreplacetool_icon104);
        mImgList.add(R.drawable.mlreplacetool_icon105);
        mImgList.add(R.drawable.mlreplacetool_icon106);
        mImgList.add(R.drawable.mlreplacetool_icon107);
        mImgList.add(R.drawable.mlreplacetool_icon108);
        mImgList.add(R.drawable.mlreplacetool_icon109);
        mImgList.add(R.drawable.mlreplacetool_icon110);
        mImgList.add(R.drawable.mlreplacetool_icon111);
        mImgList.add(R.drawable.mlreplacetool_icon112);
        mImgList.add(R.drawable.mlreplacetool_icon113);
        mImgList.add(R.drawable.mlreplacetool_icon114);
        mImgList.add(R.drawable.mlreplacetool_icon115);
        mImgList.add(R.drawable.mlreplacetool_icon116);
        mImgList.add(R.drawable.mlreplacetool_icon117);
        mImgList.add(R.drawable.mlreplacetool_icon118);
        mImgList.add(R.drawable.mlreplacetool_icon119);
        mImgList.add(R.drawable.mlreplacetool_icon120);
        mImgList.add(R.drawable.mlreplacetool_icon121);
        mImgList.add(R.drawable.mlreplacetool_icon122);
        mImgList.add(R.drawable.mlreplacetool_icon123);
        mImgList.add(R.drawable.mlreplacetool_icon124);
        mImgList.add(R.drawable.mlreplacetool_icon125);
        mImgList.add(R.drawable.mlreplacetool_icon126);
        mImgList.add(R.drawable.mlreplacetool_icon127);
        mImgList.add(R.drawable.mlreplacetool_icon128);
        mImgList.add(R.drawable.mlreplacetool_icon129);
        mImgList.add(R.drawable.mlreplacetool_icon130);
        mImgList.add(R.drawable.mlreplacetool_icon131);
        mImgList.add(R.drawable.mlreplacetool_icon132);
        mImgList.add(R.drawable.mlreplacetool_icon133);
        mImgList.add(R.drawable.mlreplacetool_icon134);
        mImgList.add(R.drawable.mlreplacetool_icon135);
        mImgList.add(R.drawable.mlreplacetool_icon136);
        mImgList.add(R.drawable.mlreplacetool_icon137);
        mImgList.add(R.drawable.mlreplacetool_icon138);
        mImgList.add(R.drawable.mlreplacetool_icon139);
        mImgList.add(R.drawable.mlreplacetool_icon140);
        mImgList.add(R.drawable.mlreplacetool_icon141);
        mImgList.add(R.drawable.mlreplacetool_icon142);
        mImgList.add(R.drawable.mlreplacetool_icon143);
        mImgList.add(R.drawable.mlreplacetool_icon144);
        mImgList.add(R.drawable.mlreplacetool_icon145);
        mImgList.add(R.drawable.mlreplacetool_icon146);
        mImgList.add(R.drawable.mlreplacetool_icon147);
        mImgList.add(R.drawable.mlreplacetool_icon148);
        mImgList.add(R.drawable.mlreplacetool_icon149);
        mImgList.add(R.drawable.mlreplacetool_icon150);
        mImgList.add(R.drawable.mlreplacetool_icon151);
        mImgList.add(R.drawable.mlreplacetool_icon152);
        mImgList.add(R.drawable.mlreplacetool_icon153);
        mImgList.add(R.drawable.mlreplacetool_icon154);
        mImgList.add(R.drawable.mlreplacetool_icon155);
        mImgList.add(R.drawable.mlreplacetool_icon156);
        mImgList.add(R.drawable.mlreplacetool_icon157);
        mImgList.add(R.drawable.mlreplacetool_icon158);
        mImgList.add(R.drawable.mlreplacetool_icon159);
        mImgList.add(R.drawable.mlreplacetool_icon160);
        mImgList.add(R.drawable.mlreplacetool_icon161);
        mImgList.add(R.drawable.mlreplacetool_icon162);
        mImgList.add(R.drawable.mlreplacetool_icon163);
        mImgList.add(R.drawable.mlreplacetool_icon164);
        mImgList.add(R.drawable.mlreplacetool_icon165);
        mImgList.add(R.drawable.mlreplacetool_icon166);
        mImgList.add(R.drawable.mlreplacetool_icon167);
        mImgList.add(R.drawable.mlreplacetool_icon168);
        mImgList.add(R.drawable.mlreplacetool_icon169);
        mImgList.add(R.drawable.mlreplacetool_icon170);
        mImgList.add(R.drawable.mlreplacetool_icon171);
        mImgList.add(R.drawable.mlreplacetool_icon172);
        mImgList.add(R.drawable.mlreplacetool_icon173);
        mImgList.add(R.drawable.mlreplacetool_icon174);
        mImgList.add(R.drawable.mlreplacetool_icon175);
        mImgList.add(R.drawable.mlreplacetool_icon176);
        mImgList.add(R.drawable.mlreplacetool_icon177);
        mImgList.add(R.drawable.mlreplacetool_icon178);
        mImgList.add(R.drawable.mlreplacetool_icon179);
        mImgList.add(R.drawable.mlreplacetool_icon180);
        mImgList.add(R.drawable.mlreplacetool_icon181);
        mImgList.add(R.drawable.mlreplacetool_icon182);
        mImgList.add(R.drawable.mlreplacetool_icon183);
        mImgList.add(R.drawable.mlreplacetool_icon184);
        mImgList.add(R.drawable.mlreplacetool_icon185);
        mImgList.add(R.drawable.mlreplacetool_icon186);
        mImgList.add(R.drawable.mlreplacetool_icon187);
        mImgList.add(R.drawable.mlreplacetool_icon188);
        mImgList.add(R.drawable.mlreplacetool_icon189);
        mImgList.add(R.drawable.mlreplacetool_icon190);
        mImgList.add(R.drawable.mlreplacetool_icon191);
        mImgList.add(R.drawable.mlreplacetool_icon192);
        mImgList.add(R.drawable.mlreplacetool_icon193);
        mImgList.add(R.drawable.mlreplacetool_icon194);
        mImgList.add(R.drawable.mlreplacetool_icon195);
        mImgList.add(R.drawable.mlreplacetool_icon196);
        mImgList.add(R.drawable.mlreplacetool_icon197);
        mImgList.add(R.drawable.mlreplacetool_icon198);
        mImgList.add(R.drawable.mlreplacetool_icon199);
        mImgList.add(R.drawable.mlreplacetool_icon200);
        // A new adapter instance is attached each time; it holds no data of its own and reads the
        // freshly built mImgList.
        mIdListview.setAdapter(new mlreplacetoolAdater001());
    }

    /**
     * Called once from onCreate after setContentView, because findViewById needs the layout in
     * place; the ListView gets no adapter here and stays empty until onResume.
     */
    private void initView() {
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdSetting = (ImageView) findViewById(R.id.id_setting);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }

    /**
     * Dispatches by view id; only the back and settings icons are registered, and any other id
     * falls through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;

            case R.id.id_setting:
                // Starting the settings screen leaves this activity on the back stack, and coming
                // back triggers onResume, which rebuilds the list.
                startActivity(new Intent(this, mlreplacetoolBaseSetActivity002.class));
                break;
        }
    }

    /**
     * Adapter over mImgList with one row per id; getCount is the list size, which is 100 after
     * showListView.
     */
    private class mlreplacetoolAdater001 extends BaseAdapter {

        @Override
        public int getCount() {
            return mImgList.size();
        }

        /**
         * No item object is exposed and every row id is 0; getView reads mImgList by position
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * A fresh item_mlreplacetool_user_001 row is inflated on every call; convertView is not
         * reused.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = View.inflate(mlreplacetoolBaseSetActivity001.this, R.layout.item_mlreplacetool_user_001, null);

            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            // Position maps straight to the list index: position 0 shows icon101 and is labelled
            // "第1个", and position 99 shows icon200 and is labelled "第100个".
            id_img.setImageResource(mImgList.get(position));
            tv_name.setText("第" + (position + 1) + "个");
            return view;
        }
    }


}
