/*
 * Full-screen popup showing a share card with the user, shop, prices, first goods image and a QR
 * code inside mFlShareView, above a grid of six share targets. initViews binds the views, fills
 * the card and encodes the QR code on a background thread. Tapping a target snapshots the card
 * into a bitmap and then does one of three things: it shares the bitmap to a social platform
 * through UShareUtils, saves it as a JPEG once storage permission is granted, or copies the goods
 * link. Background subscriptions collect in one CompositeDisposable, which is disposed together
 * with the view unbinding when the popup is dismissed.
 */
package com.allavex.market.widget.popup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.allavex.market.R;
import com.allavex.main.Config;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.market.adapter.ShareBoardBinder;
import com.allavex.market.entity.GoodsDetailBean;
import com.allavex.market.entity.ShareBoardBean;
import com.allavex.market.util.Utils;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.recyclerview.decoration.GridSpaceDecoration;
import com.allavex.ui.popup.BasePopup;
import com.allavex.util.imageloader.ImageLoaderUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umlibrary.UShareUtils;
import com.umeng.umlibrary.media.UMediaImage;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShareGoodsPopup extends BasePopup<ShareGoodsPopup> {
    /**
     * Both the QR code and the copied link fill this with the spu id and then the user id, so they
     * encode the same address.
     */
    private final String mH5Format = "http://web.example/#/GoodsDetail/GoodsDetail?spuId=%d&userId=%d";
    @BindView(R.id.rv_board)
    RecyclerView mRvBoard;
    @BindView(R.id.fl_share_view)
    FrameLayout mFlShareView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    Unbinder mUnbinder;
    @BindView(R.id.iv_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_shop_avatar)
    ImageView mIvShopAvatar;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Collects the QR and save subscriptions so dismissing cancels them; RxJava disposes anything
     * added after dispose as soon as it is added.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Must be a FragmentActivity for the save-picture option, which casts it for RxPermissions.
     */
    final Activity mContext;
    final long mSpuId;
    private final GoodsDetailBean mDetailBean;

    public ShareGoodsPopup(Activity context, long spuId, @NonNull GoodsDetailBean goodsDetailBean) {
        this.mContext = context;
        this.mSpuId = spuId;
        mCompositeDisposable = new CompositeDisposable();
        setContext(context);
        this.mDetailBean = goodsDetailBean;
        // Unbinding and disposing together on dismiss stops pending QR or save callbacks from
        // reaching views that unbind has cleared.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mUnbinder.unbind();
                mCompositeDisposable.dispose();
            }
        });
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.market_popup_share_goods);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDimEnable(true);
        setDimColor(0x7D000000);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ButtomEnter);
    }

    @Override
    protected void initViews(View view, ShareGoodsPopup popup) {
        // Binding first fills every field used below and wires the close icon to onViewClicked.
        mUnbinder = ButterKnife.bind(this, view);
        // Six targets in a four-column grid lay out as one full row and a second row of two.
        LwAdapter adapter = new LwAdapter(new Items(getList()));
        adapter.register(ShareBoardBean.class, getShareBinder());
        mRvBoard.setAdapter(adapter);
        mRvBoard.setLayoutManager(new GridLayoutManager(mContext, 4));
        int space = SizeUtils.dp2px(24);
        mRvBoard.addItemDecoration(new GridSpaceDecoration(0, SizeUtils.dp2px(12), 0, 0, space, space));
        mTvUserName.setText(UserStatusManager.getUserNickName());
        mTvShopName.setText(mDetailBean.getShopName());
        // The strike-through presents the show price as the crossed-out original next to the
        // selling price.
        mTvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOriginalPrice.setText(Utils.formatMoney(mDetailBean.getShowPrice(),2));
        mTvPrice.setText(Utils.formatMoney(mDetailBean.getPrice(),2));
        mTvGoodsName.setText(mDetailBean.getSpuName());
        Glide.with(mContext).load(UserStatusManager.getHead()).apply(Utils.getHolderOptions()).into(mIvUserAvatar);
        // Only the first image goes on the card; with an empty list the goods picture is not
        // loaded.
        if (mDetailBean.getImgUrlList().size() > 0) {
            Glide.with(mContext).load(mDetailBean.getImgUrlList().get(0)).apply(Utils.getHolderOptions()).into(mIvGoodsPic);
        }
        ImageLoaderUtils.getInstance().loadCircleImage(mContext, mIvShopAvatar, mDetailBean.getLogoUrl());

        // QR encoding runs on the io scheduler, and the 67 dp bitmap is posted to the main thread;
        // an error shows its message as a toast.
        Disposable d = Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(FlowableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(QRCodeEncoder.syncEncodeQRCode(String.format(Locale.CHINA, mH5Format, mSpuId, UserStatusManager.getUserId()), SizeUtils.dp2px(67)));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        mIvQrCode.setImageBitmap(bitmap);
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
        mCompositeDisposable.add(d);
    }

    /**
     * Each tap snapshots the share card afresh, so the image includes whatever has loaded by then,
     * such as the QR code.
     */
    private ShareBoardBinder getShareBinder() {
        ShareBoardBinder binder = new ShareBoardBinder();
        binder.setOnItemClickListener(new LwItemBinder.OnItemClickListener<ShareBoardBean>() {
            @Override
            public void onItemClick(LwViewHolder holder, ShareBoardBean item) {
                Bitmap bitmap = loadBitmapFromView(mFlShareView);
                UMediaImage image = UShareUtils.with(mContext).createImage(bitmap);
                // Platform targets hand the snapshot to UShareUtils with the matching SHARE_MEDIA;
                // weibo maps to SINA and Moment to WEIXIN_CIRCLE.
                switch (item.getType()) {
                    case QQ:
                        image.share(SHARE_MEDIA.QQ);
                        break;
                    case weibo:
                        image.share(SHARE_MEDIA.SINA);
                        break;
                    case WeChat:
                        image.share(SHARE_MEDIA.WEIXIN);
                        break;
                    case Moment:
                        image.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case save_pic:
                        // The snapshot is taken before the permission prompt, so a granted request
                        // saves the card as it looked at tap time; a refusal only shows a toast.
                        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
                        rxPermissions
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        savePic(bitmap);
                                    } else {
                                        ToastUtils.showShort("没有权限");
                                    }
                                });
                        break;
                    case copy_link:
                        // Builds the same address as the QR code and puts it on the clipboard as a
                        // raw URI.
                        String h5Path = String.format(Locale.CHINA, mH5Format, mSpuId, UserStatusManager.getUserId());
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData data = ClipData.newRawUri("Label", Uri.parse(h5Path));
                        cmb.setPrimaryClip(data);
                        ToastUtils.showShort("已复制到剪贴板");
                        break;

                }
            }
        });
        return binder;
    }

    @SuppressLint("CheckResult")
    final void savePic(Bitmap bitmap) {
        Disposable disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                // The spu id and a 14-digit yyyyMMddHHmmss stamp are joined with no separator,
                // e.g. spu 42 gives 42, then the 14 digits, then .jpg; two saves of the same item
                // within one second get the same name and the second overwrites the first.
                String fileName = mSpuId + Utils.formatTime(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";
                // PIC_STORAGE_DIR is concatenated directly, so it has to end with a path
                // separator.
                File file = new File(Config.PIC_STORAGE_DIR + fileName);
                // Missing parent folders are created first, since the FileOutputStream below
                // cannot open a file in a folder that does not exist.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }

                FileOutputStream os = new FileOutputStream(file);
                try {
                    // Quality 100 is the highest JPEG setting; close runs in finally so the stream
                    // is released even if compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                } finally {
                    os.close();
                }
                // the media scanner only accepts file:// URIs
                Uri uri = Uri.fromFile(file);
                // Announcing the file to the media scanner makes it appear in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                mContext.sendBroadcast(intent);
                emitter.onNext(true);
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        ToastUtils.showShort("保存成功");
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
        mCompositeDisposable.add(disposable);
    }

    private void createPath(File file) {

    }

    /**
     * Draws the view into a new bitmap of its current size, so the view must be laid out with
     * non-zero width and height; a null view returns null.
     */
    final Bitmap loadBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        // The close icon is hidden only for the synchronous draw and is restored before returning,
        // which keeps it out of the image.
        mIvClose.setVisibility(View.GONE);
        // RGB_565 stores 2 bytes per pixel with no alpha channel: a 1080 x 1600 card takes 1080 *
        // 1600 * 2 = 3,456,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the negative scroll offset draws the currently scrolled-to content at the
        // bitmap's origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        mIvClose.setVisibility(View.VISIBLE);
        return bitmap;
    }

    /**
     * List order sets grid order: WeChat, Moment, Weibo and QQ fill the first row, and save
     * picture and copy link fill the second.
     */
    private List<ShareBoardBean> getList() {
        List<ShareBoardBean> mList = new ArrayList<>();

        ShareBoardBean shareBoardBean1 = new
                ShareBoardBean(R.mipmap.icon_share_wechat, "微信好友", ShareBoardBean.Type.WeChat);
        mList.add(shareBoardBean1);

        ShareBoardBean shareBoardBean2 = new
                ShareBoardBean(R.mipmap.icon_friend, "朋友圈", ShareBoardBean.Type.Moment);
        mList.add(shareBoardBean2);

        ShareBoardBean shareBoardBean3 = new
                ShareBoardBean(R.mipmap.share_weibo, "微博", ShareBoardBean.Type.weibo);
        mList.add(shareBoardBean3);

        ShareBoardBean shareBoardBean4 = new
                ShareBoardBean(R.mipmap.share_qq, "QQ", ShareBoardBean.Type.QQ);
        mList.add(shareBoardBean4);

        ShareBoardBean shareBoardBean5 = new
                ShareBoardBean(R.mipmap.share_preservation, "保存图片", ShareBoardBean.Type.save_pic);
        mList.add(shareBoardBean5);

        ShareBoardBean shareBoardBean6 = new
                ShareBoardBean(R.mipmap.icon_link, "复制链接", ShareBoardBean.Type.copy_link);
        mList.add(shareBoardBean6);

        return mList;
    }

    /**
     * Dismissing here runs the dismiss listener, which unbinds the views and disposes the
     * subscriptions.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
