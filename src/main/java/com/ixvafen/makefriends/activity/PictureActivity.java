/*
 * Shows one photo above its comment list and lets the user comment or reply. The photo id comes
 * from the memberId extra. The presenter fetches the photo, and model() loads the image into the
 * header and adds its comments to the adapter. Tapping a comment row arms a reply by filling
 * tv_huifu and memberIds. Publishing sends a plain comment or a reply and then resets that state.
 */
package com.ixvafen.makefriends.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.adapter.PictureAdapter;
import com.ixvafen.makefriends.base.RecycleViewActivityTwo;
import com.ixvafen.makefriends.beans.PictureBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.PicturePresenter;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.view.EntityView;

/**
 * 相册中的一张照片及其评论（extra memberId 为照片id）
 */
public class PictureActivity extends RecycleViewActivityTwo<PicturePresenter, PictureAdapter, PictureBean>
        implements EntityView<PictureBean> {
    @Bind(R.id.edt_comment)
    EditText edt_comment;
    @Bind(R.id.tv_huifu)
    TextView tv_huifu;
    @Bind(R.id.btn_publish)
    Button btn_publish;
    /**
     * Assigned in provideAdapter; initAllMembersView reads it after calling super, so
     * provideAdapter must already have run by then.
     */
    private View header;
    private ImageView iv_picture;
    public int photoId;
    /**
     * Member id of the comment being replied to; 0 means no reply target.
     */
    private int memberIds = 0;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected PictureAdapter provideAdapter() {
        // The header is inflated here and handed to the adapter, so it occupies the first row of
        // the list.
        header = getLayoutInflater().inflate(R.layout.ui_header_picture, null);
        return new PictureAdapter(getContext(), header);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_picture;
    }

    @Override
    protected String provideTitle() {
        return "照片";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PicturePresenter createPresenter() {
        return new PicturePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_picture = (ImageView) header.findViewById(R.id.iv_picture);
        // Reads the photo id from the memberId extra, defaulting to 0 when it is absent.
        photoId = getIntent().getIntExtra("memberId", 0);
        showDialog();
        presenter.getImage(rootView, photoId);
    }

    @Override
    public void model(PictureBean data) {
        // When photo_path is empty the image load is skipped, but the comments are still added.
        if (!StringUtil.isEmpty(data.photo_path)) {
            Glide.with(this).load(Const.base() + data.photo_path)
                    .fitCenter()
                    .placeholder(R.mipmap.zhanwei)
                    .crossFade()
                    .into(iv_picture);
        }
        adapter.addDatas(data.photo_comment, 0);
    }

    @OnClick(R.id.btn_publish)
    public void button(View v) {
        switch (v.getId()) {
            case R.id.btn_publish:
                // The reply prefix becomes part of the text sent. For example, label " 回复：xx "
                // plus input "hi" gives " 回复：xx hi".
                String content = tv_huifu.getText().toString() + edt_comment.getText().toString();
                // The empty check runs on the combined text, so an armed reply with no typed text
                // still counts as content.
                if (StringUtil.isEmpty(content)) {
                    snb("请输入评论内容！");
                } else {
                    hideSoftMethod(edt_comment);
                    // A set prefix is always longer than 2 characters, so this branch sends
                    // memberIds and 2. An empty label sends 0 and 1.
                    if (tv_huifu.getText().toString().length() > 2) {
                        presenter.pinglun(rootView, photoId, memberIds, 2, content);
                    } else {
                        presenter.pinglun(rootView, photoId, 0, 1, content);
                    }
                    // Reply state is cleared right after the call, whatever its outcome, so the
                    // next post is a plain comment unless another row is tapped.
                    memberIds = 0;
                    tv_huifu.setText("");
                    edt_comment.setHint(" 我也说两句");
                    edt_comment.setText("");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the header row, so comment rows are offset by one. Tapping position 3
        // reads mData.get(2).
        if (position != 0) {
            tv_huifu.setText(" 回复：" + adapter.mData.get(position - 1).userName + " ");
            edt_comment.setHint(" 回复：" + adapter.mData.get(position - 1).userName + " ");
            // Remembers the reply target for the next publish.
            memberIds = adapter.mData.get(position - 1).memberId;
        }
    }
}
