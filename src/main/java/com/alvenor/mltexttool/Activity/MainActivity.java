/*
 * Builds the app's home screen: a grid of text-replacement tools plus a side drawer with account,
 * VIP, legal and help entries. onCreate wires the views, seeds the default replacement rows on
 * first launch, checks the signature on non-debug builds, and fills the grid from RegexToolEnum.
 * Each onResume picks an ad layout or an account layout from ADSDK.mIsGDT and, in the account
 * case, refreshes the user state through getUserData, findUserBean and freshView. A grid tap
 * checks the network, may show an ad for non-VIP users, and then domethod opens the activity for
 * the chosen tool.
 */
package com.alvenor.mltexttool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvenor.mltexttool.AD.ADSDK;
import com.alvenor.mltexttool.AD.MyApp;
import com.alvenor.mltexttool.AD.OnBasicListener;
import com.alvenor.mltexttool.Bean.ReplaceBean;
import com.alvenor.mltexttool.Bean.ReplaceBeanSqlUtil;
import com.alvenor.mltexttool.R;
import com.alvenor.mltexttool.Util.ActivityUtil;
import com.alvenor.mltexttool.Util.DataUtil;
import com.alvenor.mltexttool.Util.DebugUtli;
import com.alvenor.mltexttool.Util.LayoutDialogUtil;
import com.alvenor.mltexttool.Util.RandomUtil;
import com.alvenor.mltexttool.Util.TimeUtils;
import com.alvenor.mltexttool.wxapi.AboutUsActivity;
import com.alvenor.mltexttool.wxapi.DelUserActivity;
import com.alvenor.mltexttool.wxapi.HttpUtilXYPro;
import com.alvenor.mltexttool.wxapi.LoginActivity;
import com.alvenor.mltexttool.wxapi.PayVIPActivity;
import com.alvenor.mltexttool.wxapi.PhoneUtil;
import com.alvenor.mltexttool.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdLeft;
    private TitleBarView mIdTitleBar;
    private GridView mIdToolGridview;
    private LinearLayout mIdGdtLayout;
    /**
     * Filled in showMyAction before the adapter is attached; MyAdapter reads its length and
     * entries, so it must be set before the grid asks for rows.
     */
    private RegexToolEnum[] mTypeEnums;
    private TextView mIdBtExit;
    private LinearLayout mIdLoginLayout;
    private ImageView mIdVipYes;
    private TextView mIdOfftime;
    private TextView mIdUserName;
    private RelativeLayout mIdVipLayout;
    private RoundedImageView mImgUserLogo;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdPrivate;
    private ScrollView mIdScrollvewi;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdLoginOut;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mBtShareList;
    /**
     * Shared by the service-agreement and privacy-policy clicks; each click overwrites it with a
     * new intent before starting it.
     */
    private Intent mIntent;
    private LinearLayout mIdUserIdLayout;
    private MyNameDetailView mBtShareSdk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters: initView must find every view before initSetting and init attach
        // listeners to them, or those fields would still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();
        initSetting();
        init();
        initFirstData();
        // On a release build, a failed signature check from YYSDK closes the whole app through
        // MyApp.exit; debug builds skip the check entirely.
        if (!DebugUtli.isDebugVersion(MyApp.getContext()) && !YYSDK.getInstance().isRightSign(SignEnum.alvenor)) {
            MyApp.getInstance().exit();
        }
        showMyAction();
        // Debug builds only: a long press on the drawer panel opens two settings screens in a row,
        // so the second one lands on top of the first.
        if (DebugUtli.isDebugVersion(MyApp.getContext())){
            mIdLeft.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this, mlreplacetoolBaseSetActivity001.class);
                    ActivityUtil.skipActivity(MainActivity.this, mulinreplacetxttoolDevActivity001.class);
                    return true;
                }
            });
        }
    }

    /**
     * 初始化一次默认数据
     */
    private void initFirstData() {
        // The stored first-run flag gates the seeding; it is set to false only after all six adds,
        // so a later start skips them.
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            // The first three rows hold regular-expression patterns with a matching sample and
            // pass true as the last argument; the three rows after them hold plain word pairs and
            // pass false.
            ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null,"邮箱", "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}", "test@test.com", 0, TimeUtils.getCurrentTime(), true));
            ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null,"网址", "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+", "http://www.baidu.com", 0, TimeUtils.getCurrentTime(), true));
            ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null,"手机号码", "0?(13|14|15|18|17)[0-9]{9}", "13800138000", 0, TimeUtils.getCurrentTime(), true));
            ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null,"替换名称", "名称A", "名称B", 0, TimeUtils.getCurrentTime(), false));
            ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null,"替换地址", "地址A", "地址B", 0, TimeUtils.getCurrentTime(), false));
            ReplaceBeanSqlUtil.getInstance().add(new ReplaceBean(null,"替换邮箱", "邮箱A", "邮箱B", 0, TimeUtils.getCurrentTime(), false));
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    /**
     * 发送邮件
     */
    private void sendMail() {
        // Any failure here, such as no app able to handle a mailto intent, is caught and turned
        // into a warning toast instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The body lists the device brand, model, Android version and the PhoneUtil.getIMEI
            // value, each on its own line, so the message arrives with device details already
            // filled in.
            String content = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);

            intent.setData(Uri.parse("mailto:support@feedback.example"));
            // getVersion returns an empty string on failure, in which case the subject ends with
            // no version text.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(intent);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    private String getVersion() {
        try {
            String pkName = getPackageName();
            // Reads versionName from the package's own PackageInfo; an exception is printed and
            // control falls through to the empty-string return.
            return getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private void showMyAction() {
        // Every constant of RegexToolEnum becomes one grid cell, in declaration order.
        mTypeEnums = RegexToolEnum.values();
        mIdToolGridview.setAdapter(new MyAdapter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister runs only when this activity actually subscribed
        // to the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back button is used to open the left drawer, not to leave the
                // screen.
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                // The menu button on the title bar opens the history list.
                ActivityUtil.skipActivity(MainActivity.this, HistoryListActivity.class);
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        mIdToolGridview = (GridView) findViewById(R.id.id_tool_gridview);
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
        mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
        mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);
        // Only these two drawer items use the activity's own onClick; every other item gets its
        // own listener in initSetting.
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id; any other id reaching this method does nothing.
        switch (v.getId()) {
            case R.id.bt_share_list: {
                YYSDK.getInstance().jumpShareList(this);
                break;
            }
            case R.id.bt_share_sdk: {
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the flag is set, the ad container replaces the whole login area and the logout and
        // delete-account items are hidden. No user data is fetched in that case.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            // Runs on every resume, so the drawer also updates after returning from the login or
            // payment screens.
            getUserData();
        }

    }

    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns true the click stops there; otherwise the VIP purchase
                // screen opens.
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getInstance().checkLogin(MainActivity.this);
            }
        });

        // The version text is set once at creation from PhoneUtil.getVersion.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());

        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().exit();
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same PhoneUtil.getIMEI value that freshView shows as the user ID, and
                // always toasts success because setCopyText swallows its own errors.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });

        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
                    @Override
                    public void onChecked(boolean checked) {
                    }

                    @Override
                    public void onItemClick(View view) {
                        ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
                    }
                }
        );
        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
                    @Override
                    public void onChecked(boolean checked) {
                    }

                    @Override
                    public void onItemClick(View view) {

                        ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
                    }
                }
        );
        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
                    @Override
                    public void onChecked(boolean checked) {
                    }

                    @Override
                    public void onItemClick(View view) {
                        // Logout happens only when the dialog reports the confirm button (true);
                        // cancel leaves the session untouched.
                        LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean aBoolean) {
                                if (aBoolean) {
                                    YYPaySDK.getInstance().loginOut();
                                    // Re-renders the drawer right after logout so it switches to
                                    // the logged-out layout without waiting for the next resume.
                                    freshView();
                                }
                            }
                        });
                    }
                }
        );

        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                mIntent =new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title","《服务协议》");
                // The page address is built by appending a fixed path to ADSDK.HOST and passed to
                // WebViewActivity along with a title.
                mIntent.putExtra("url", ADSDK.HOST+"/server.html");
                MainActivity.this.startActivity(mIntent);
            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {

                mIntent =new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST+"/private.html");
                MainActivity.this.startActivity(mIntent);
            }
        });

        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
                    @Override
                    public void onChecked(boolean checked) {
                    }

                    @Override
                    public void onItemClick(View view) {
                        openByMarket(MainActivity.this, getPackageName());
                    }
                }
        );
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
                    @Override
                    public void onChecked(boolean checked) {
                    }

                    @Override
                    public void onItemClick(View view) {
                        sendMail();
                    }
                }
        );
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
                    @Override
                    public void onChecked(boolean checked) {
                    }

                    @Override
                    public void onItemClick(View view) {
                        ShareApk();
                    }
                }
        );
    }


    private void getUserData() {
        // With no network or an empty session ID, only the locally stored state is drawn and no
        // request is made.
        if (!isNetworkConnected(MyApp.getContext()) || TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
            freshView();
            return;
        }
        findUserBean();
    }

    //查看当前是否有网络存在
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // reports whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    void findUserBean() {
        // Draws the cached state at once, then redraws in the result callback after the server
        // reply, whatever its outcome.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean is, String data) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean is) {
                // The offline callback with true means the session was rejected. The drawer is
                // redrawn first, then a dialog offers re-login or quitting the app.
                if (is) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean aBoolean) {
                            if (aBoolean) {
                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // The login screen is started from the application context, not
                                // this activity, so FLAG_ACTIVITY_NEW_TASK is required.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });

                }
            }
        });
    }

    private void freshView() {
        // Every view update sits inside one try block; an exception is printed and leaves the
        // drawer as far as it got.
        try {
            // An empty session ID is treated as logged out: the user ID row, the VIP badge, the
            // VIP purchase entry, logout and delete-account are all hidden.
            if (TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(MainActivity.this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            } else {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                // Logged in through WeChat shows the stored nickname and avatar; any other login
                // shows the device brand and model with the app icon.
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(MainActivity.this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(MainActivity.this).load(R.drawable.icon).into(mImgUserLogo);
                }
                // The expiry line is set visible, then hidden again when ADSDK.mIsGDT is true, so
                // the earlier setVisibility call has no lasting effect.
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offTime = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string that starts with "21" is shown as a permanent membership;
                    // any other value is printed as-is after the label.
                    if (offTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offTime);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    // Non-VIP users see the plain-user label and the VIP purchase entry instead of
                    // the badge.
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openByMarket(Context context, String appPkg) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享apk
     */
    private void ShareApk() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);//设置分享行为
        // The shared text is a store web link built from this app's package name, offered through
        // the system chooser.
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        intent.setType("text/plain");//设置分享内容的类型
        startActivity(Intent.createChooser(intent, "分享到"));

    }

    /**
     * 复制
     */
    public void setCopyText(Context context, String text) {
        // A missing clipboard service or a failure while setting the clip is caught and printed,
        // so the caller cannot tell whether the copy worked.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", text);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Feeds the tool grid straight from mTypeEnums; getItem and getItemId return fixed
     * placeholders, so rows are found only by their position.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mTypeEnums.length;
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
            // Each call inflates a fresh row; the convertView passed in is never reused.
            View view = View.inflate(MainActivity.this, R.layout.item_tool, null);
            RoundedImageView id_img = (RoundedImageView) view.findViewById(R.id.id_img);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            TextView id_dtail = (TextView) view.findViewById(R.id.id_dtail);
            // The row reads mTypeEnums at the given position, and the click listener below
            // captures that same constant.
            RegexToolEnum regexToolEnum = mTypeEnums[position];
            id_name.setText(regexToolEnum.getName());
            id_dtail.setText(regexToolEnum.getDetail());
            Glide.with(MainActivity.this).load(regexToolEnum.getImg()).into(id_img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This network check uses ADSDK's helper; domethod runs its own check again
                    // before opening a screen.
                    if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                        ToastUtil.warning("请先打开网络");
                        return;
                    }
                    // Ad-layout mode and VIP users go straight to the tool with no ad.
                    if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                        domethod(MainActivity.this, regexToolEnum);
                    } else {
                        // Other users see an ad only when the random number between 1 and 6 equals
                        // 3. For example, a draw of 3 shows the ad, while a draw of 5 opens the
                        // tool at once.
                        if (RandomUtil.getRandomNum(1, 6) == 3) {
                            ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isFinish) {

                                    // The tool opens once the ad reports back, whatever value
                                    // isFinish has.
                                    domethod(MainActivity.this, regexToolEnum);

                                }
                            });
                        } else {
                            domethod(MainActivity.this, regexToolEnum);
                        }
                    }


                }
            });
            return view;
        }
    }

    private void domethod(Context context, RegexToolEnum regexToolEnum) {
        // This uses the activity's own isNetworkConnected with the passed context, so a null
        // context also lands here and shows the warning.
        if (!isNetworkConnected(context)) {
            ToastUtil.warning("请先打开网络!");
            return;
        }
        // Each of the six listed constants opens its own screen; any other constant matches no
        // case and nothing happens.
        switch (regexToolEnum) {

            case Normal: {//正常替换

                ActivityUtil.skipActivity(context, ReplaceNormalActivity.class);
                break;
            }

            case Regex: {//特殊替换

                ActivityUtil.skipActivity(context, ReplaceRegexActivity.class);
                break;
            }

            case LibNormal: {//替换仓库（普通）

                ActivityUtil.skipActivity(context, LibNormalListActivity.class);
                break;
            }

            case LibRegex: {//替换仓库（正则）

                ActivityUtil.skipActivity(context, LibRegexListActivity.class);
                break;
            }

            case UpCase: {//字符大小写替换

                ActivityUtil.skipActivity(context, ReplaceUpCaseActivity.class);
                break;
            }
            case Fu: {//字符字体替换

                ActivityUtil.skipActivity(context, ReplaceFuActivity.class);
                break;
            }


        }

    }
}
