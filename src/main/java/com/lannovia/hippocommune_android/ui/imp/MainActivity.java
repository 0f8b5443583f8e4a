/*
 * Hosts the three-tab home screen (apartment, live and mine fragments in a NoScrollViewPager) and
 * acts as the view for the update and push presenters. onCreate binds views, registers the push id
 * when the user is logged in, builds the tabs and then opens any screen named by push extras;
 * onNewIntent repeats that push routing and also handles a logout reset. Each onResume asks the
 * update presenter for a new version, whose answer flows through findNewVersion,
 * onResponseProgress, onResponseDone and normalInstall, detouring through the unknown-sources
 * settings screen on Android O and above when permission is missing. Several callbacks reach the
 * mine page as fragmentList index 2, so the order in initTabFragment must stay fixed.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ContentViewPagerAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.PushPresenter;
import com.lannovia.hippocommune_android.presenter.imp.UpdateApkPresenter;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.ui.IUpdateView;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.NoScrollViewPager;
import com.lannovia.hippocommune_android.view.SimpleTabRelative;
import com.lannovia.hippocommune_android.view.dialog.UpdateApkDialog;
import com.lannovia.hippocommune_android.view.image.PhotoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends PhotoActivity
		implements ApartmentFragment.UserInfoListener, IUpdateView, IPushView {

	@BindView(R.id.relative_root_activity_main)
	RelativeLayout rlRoot;
	@BindView(R.id.tab_activity_main)
	TabLayout tabLayout;
	@BindView(R.id.view_pager_fragment_activity_main)
	NoScrollViewPager mViewPager;
	@BindView(R.id.photo_image_activity_main)
	PhotoView pvImage;

	/**
	 * Filled in initTabFragment in pager order, with apartment at 0, live at 1 and mine at 2; the
	 * callbacks below cast index 2 to MineFragment.
	 */
	private List<Fragment> fragmentList;
	private Fragment mApartmentFragment;
	private Fragment mLiveFragment;
	private Fragment mMineFragment;
	// 退出时的时间
	private long exitTime;

	private UpdateApkPresenter updateApkPresenter;
	//升级弹框
	private UpdateApkDialog updateDialog;
	/**
	 * Request code for the unknown-sources settings screen; onActivityResult matches it to resume
	 * the install.
	 */
	private final int REQUEST_CODE_APP_INSTALL = 1001;

	//接收极光推送
	private String jpushType;
	/**
	 * Push payload: jpushType picks the target screen in jpushJump, and jpushValue is the url or
	 * id handed to it. Both are set to empty rather than null when the extra is absent.
	 */
	private String jpushValue;
	private PushPresenter pushPresenter;

	@Override
	protected View getBackgroundView() {
		return findViewById(R.id.view_background);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getSwipeBackLayout().setEnableGesture(false);
		ButterKnife.bind(this);

		updateApkPresenter = new UpdateApkPresenter(this);

		//极光推送注册ID
		pushPresenter = new PushPresenter(this);
		// The registration id is only initialised for a logged-in user.
		if (PandaApp.isLogin()) {
			pushPresenter.initRegistrationID();
		}

		// The tabs and updateDialog must exist before jpushJump below and before onResume runs
		// checkUpdate, whose callbacks use updateDialog.
		initView();

		//接收极光推送
		jpushType = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "";
		jpushValue = getIntent().getStringExtra("link") != null ? getIntent().getStringExtra("link") : "";
		Log.e("onCreate", jpushType);
		Log.e("onCreate", jpushValue);
		// An empty type means no type extra was given, so no extra screen is started.
		if (jpushType.length() != 0)
			jpushJump(jpushType, jpushValue);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from settings; findNewVersion limits the
		// optional prompt to once a day.
		updateApkPresenter.checkUpdate();
	}

	private void initView() {
		initTabFragment();
		initScaleImage();

		updateDialog = new UpdateApkDialog(this, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		boolean logoutSucceed = intent.getBooleanExtra("logoutSuccess", false);
		// A logout returns to the first page and clears the mine page by giving it an empty
		// UserInfo.
		if (logoutSucceed) {
			mViewPager.setCurrentItem(0);
			((MineFragment) fragmentList.get(2)).initUserInfo(new UserInfo());
		}

		//接收极光推送
		jpushType = intent.getStringExtra("type") != null ? intent.getStringExtra("type") : "";
		jpushValue = intent.getStringExtra("link") != null ? intent.getStringExtra("link") : "";
		Log.e("onNewIntent", jpushType);
		Log.e("onNewIntent", jpushValue);
		if (jpushType.length() != 0)
			jpushJump(jpushType, jpushValue);
	}

	private void initTabFragment() {
		fragmentList = new ArrayList<>();
		// Fragments are created only when missing, so a repeated call reuses the existing
		// instances.
		if (mApartmentFragment == null) {
			mApartmentFragment = new ApartmentFragment();
		}
		fragmentList.add(mApartmentFragment);
		if (mLiveFragment == null) {
			mLiveFragment = new LiveFragment();
		}
		fragmentList.add(mLiveFragment);
		if (mMineFragment == null) {
			mMineFragment = new MineFragment();
		}
		fragmentList.add(mMineFragment);

		List<View> tabList = new ArrayList<>();
		View apartmentView = LayoutInflater.from(this).inflate(R.layout.tab_main_apartment, null, false);
		// The first tab is checked by hand because the selection listener added below only reacts
		// to later changes.
		if (apartmentView != null) {
			((SimpleTabRelative) apartmentView.findViewById(R.id.simple_check)).setChecked(true);
		}
		View liveView = LayoutInflater.from(this).inflate(R.layout.tab_main_live, null, false);
		View mineView = LayoutInflater.from(this).inflate(R.layout.tab_main_mine, null, false);
		tabList.add(apartmentView);
		tabList.add(liveView);
		tabList.add(mineView);

		ContentViewPagerAdapter mAdapter = new ContentViewPagerAdapter(getSupportFragmentManager(), tabList, fragmentList);
		mViewPager.setAdapter(mAdapter);
		// No page has more than two neighbours, so a limit of 3 keeps all three fragments attached
		// and fragmentList.get(2) refers to a live page.
		mViewPager.setOffscreenPageLimit(3);

		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		// A zero-height indicator hides the underline; selection is shown instead through each
		// tab's SimpleTabRelative check state.
		tabLayout.setSelectedTabIndicatorHeight(0);
		tabLayout.setupWithViewPager(mViewPager);

		// setupWithViewPager rebuilds the tabs from the adapter, so the custom views have to be
		// set after it.
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (tab != null) {
				tab.setCustomView(mAdapter.getTabView(i));
			}
		}

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				View tabView = tab.getCustomView();
				if (tabView != null) {
					((SimpleTabRelative) tabView.findViewById(R.id.simple_check)).setChecked(true);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				View tabView = tab.getCustomView();
				if (tabView != null) {
					((SimpleTabRelative) tabView.findViewById(R.id.simple_check)).setChecked(false);
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	private OnTypeListener onTypeListener;

	/**
	 * getType must have registered a listener first, otherwise onTypeListener is null. The type is
	 * delivered before the page switch.
	 */
	public void setCurrentItem(int item, int type) {
		onTypeListener.setType(type);
		mViewPager.setCurrentItem(item);
	}

	public void getType(OnTypeListener onTypeListener) {
		this.onTypeListener = onTypeListener;
	}

	/**
	 * Callback through which a page receives the type passed to setCurrentItem.
	 */
	public interface OnTypeListener {
		void setType(int type);
	}

	@Override
	public void onPushComplete() {
	}

	@Override
	public void updateUserInfo() {
		// Reads the stored user info and pushes it into the mine page at index 2.
		UserInfo userInfo = UserInfoModel.getUserInfo();
		((MineFragment) fragmentList.get(2)).initUserInfo(userInfo);
	}

	@Override
	public void updateServicePhone(String phone) {
		((MineFragment) fragmentList.get(2)).initServicePhone(phone);
	}

	// 连按两次返回键将程序退到后台
	@Override
	public void onBackPressed() {
		// 如果升级弹出框显示,返回键不操作
		if (updateDialog.showing()) {
			return;
		}
		// An open zoomed image takes priority, so back closes it instead of counting toward exit.
		if (pvImage.isScale()) {
			// 退出图片放大显示状态
			pvImage.hideScaleView();
		} else {
			// Two presses within 2000 ms send the task to the background. For example, a press at
			// t=10000 with exitTime 0 shows the toast and stores 10000; a second press at 11500
			// gives 1500, which is not over 2000, so moveTaskToBack runs. Since exitTime starts at
			// 0, the first press always shows the toast.
			if (System.currentTimeMillis() - exitTime > 2000) {
				MakeToast.create(this, "再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				moveTaskToBack(true);
			}
		}
	}

	public void initScaleImage() {
		pvImage.setAttachActivity(this);
		pvImage.setAttachView(rlRoot);
	}

	public PhotoView getScaleImage() {
		return pvImage;
	}

	public void setScaleImage(Bitmap bitmap) {
		pvImage.setImageBitmap(bitmap);
	}

	public void setScaleImage(int resource) {
		pvImage.setImageResource(resource);
	}

	public void showScaleImage(ImageView imageView) {
		pvImage.showScaleImage(imageView);
	}

	@Override
	protected int getMaxSelectCount() {
		// With only one selectable image, updateImage never needs more than the first path.
		return 1;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		saveCameraFile(outState);
	}

	@Override
	protected boolean isNeedSquare() {
		return true;
	}

	@Override
	protected boolean isNeedCompress() {
		return true;
	}

	@Override
	protected boolean isNeedCrop() {
		return true;
	}

	@Override
	public void updateImage(@NonNull ArrayList<String> paths) {
		// An empty path list leaves the avatar unchanged.
		if (paths.size() > 0) {
			// The mine tab is the third page; the pager adapter tags its pages by position only.
			Fragment mineFragment = fragmentList.get(2);
			((MineFragment) mineFragment).updateAvatar(paths.get(0));
		}
	}

	@Override
	public void findNewVersion(@NonNull String isForce, @NonNull String link, String title, String desc) {
		updateDialog.setUpdateMessage(isForce, link, title, desc);
		// The key listener is installed for both forced and optional updates, so back never
		// dismisses the dialog, while other keys pass through.
		updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// 点击返回键无效
					return true;
				}
				// 其他键的操作不屏蔽
				return false;
			}
		});

		// Only the exact string "1" forces the update; any other value takes the optional branch.
		if ("1".equals(isForce)) {
			// 强制升级
			updateDialog.setCanceledOnTouchOutside(false);
			updateDialog.show();
		} else {
			// 可选升级
			SharedPreferences sharedPref = PandaApp.getAppSharedPreferences();
			String versionDate = sharedPref.getString("softUpdateDate", null);
			// The optional prompt appears when today's yyyy-MM-dd string differs from the stored
			// one, including when nothing is stored yet (null). Storing today's string then makes
			// later checks on the same day skip the dialog.
			String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
			if (!nowDate.equals(versionDate)) {
				// 可选升级每天只提示一次
				updateDialog.show();
				// 保存当前升级时间
				sharedPref.edit().putString("softUpdateDate", nowDate).apply();
			}
		}
	}

	@Override
	public void onResponseProgress(long bytesRead, long contentLength) {
		// Integer percentage: bytesRead 512 of contentLength 2048 gives 512/2048*100 = 25.
		// Multiplying by 1.0 first avoids integer division, which would yield 0 until the download
		// finished.
		int ratio = (int) (bytesRead * 1.0 / contentLength * 100);
		Log.e("sss", "ratio = " + ratio);
		updateDialog.setProgress(ratio);
	}

	@Override
	public void onResponseDone() {
		// The dialog is marked done before installing; on O and above the install waits for the
		// unknown-sources permission.
		updateDialog.done();
		// 判断应用是否获得安装未知来源应用权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			boolean hasInstallPermission = isHasInstallPermissionWithO(this);
			if (!hasInstallPermission) {
				// Install is not called here; it resumes in onActivityResult once the user comes
				// back from settings.
				startInstallPermissionSettingActivity(this);
			} else {
				updateApkPresenter.install();
			}
		} else {
			updateApkPresenter.install();
		}
	}

	@Override
	public void normalInstall(@NonNull String currentfilePath) {
		File currentApkFile = new File(currentfilePath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			//参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
			Uri apkUri = FileProvider.getUriForFile(getApplicationContext(),
					getApplicationContext().getPackageName() + ".FileProvider", currentApkFile);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(currentApkFile), "application/vnd.android.package-archive");
			// Below N the plain file Uri is used with a new-task flag; setFlags replaces all
			// flags, so each branch carries only its own.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// 执行安装
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases this activity from the update presenter once it is destroyed.
		updateApkPresenter.detachView(this);
	}

	// 判断安装未知来源权限
	@RequiresApi(api = Build.VERSION_CODES.O)
	private boolean isHasInstallPermissionWithO(Context context) {
		// A null context counts as having no permission.
		if (context == null) {
			return false;
		}

		return context.getPackageManager().canRequestPackageInstalls();
	}

	// 跳转到设置 - 允许安装未知来源 - 页面
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startInstallPermissionSettingActivity(Context context) {
		if (context == null) {
			return;
		}

		// Started for a result so onActivityResult can retry the install under
		// REQUEST_CODE_APP_INSTALL.
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		((Activity) context).startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
	}

	//获得未知来源安装应用权限后调用跳转
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Installation resumes once the unknown-sources permission is granted; other requests
		// need RESULT_OK.
		if (resultCode == RESULT_OK || requestCode == REQUEST_CODE_APP_INSTALL) {
			switch (requestCode) {
				case REQUEST_CODE_APP_INSTALL: {
					// The permission is checked again because the user may leave settings without
					// granting it; in that case nothing is installed.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || isHasInstallPermissionWithO(this)) {
						updateApkPresenter.install();
					}
					break;
				}
				default:
					break;
			}
		}
	}

	//处理推送跳转
	private void jpushJump(String type, String link) {
		// Maps the push type to a screen and passes link as the extra that screen reads. "1" opens
		// link as a web page, "2" to "5" pass it as a project, model, topic or activity id, and
		// "6" and "99" ignore link. Any other type starts nothing.
		switch (type) {
			//跳转html网页
			case "1":
				Intent html = new Intent(this, WebActivity.class);
				// The web page title comes from a fixed string resource, not from the push.
				html.putExtra("title", getString(R.string.text_card_about_panda_fragment_mine));
				html.putExtra("url", link);
				this.startActivity(html);
				break;
			//跳转项目
			case "2":
				Intent project = new Intent(this, ProjectDetailsActivity.class);
				project.putExtra("projectID", link);
				this.startActivity(project);
				break;
			//跳转房源
			case "3":
				Intent model = new Intent(this, ModelDetailsActivity.class);
				model.putExtra("modelID", link);
				this.startActivity(model);
				break;
			//跳转话题
			case "4":
				Intent topic = new Intent(this, TopicDetailsActivity.class);
				topic.putExtra("topicID", link);
				this.startActivity(topic);
				break;
			//跳转活动
			case "5":
				Intent event = new Intent(this, ActivityDetailsActivity.class);
				event.putExtra("activeID", link);
				this.startActivity(event);
				break;
			//跳转我的预约
			case "6":
				Intent rent = new Intent(this, MyRentActivity.class);
				this.startActivity(rent);
				break;
			//跳转我的消息
			case "99":
				Intent message = new Intent(this, MyUserMessageActivity.class);
				this.startActivity(message);
				break;
		}
	}
}
