/*
 * Binds each MessageAction of one message thread into a row_first_message row. Position 0 shows
 * the thread's subject and a longer date format, while later rows hide the title. A description
 * containing an "<img" tag is shown in a WebView; any other description is parsed with
 * Html.fromHtml into a TextView. Each bind rebuilds the row's attachments as thumbnails in a
 * three-column grid, adding a play overlay for ".mp4" names. Taps on a thumbnail go to
 * MessageActionClickListener with the row position, the action id and the attachment.
 */
package br.com.rz2.checklistfacil.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.RowFirstMessageBinding;
import br.com.rz2.checklistfacil.entity.Attachments;
import br.com.rz2.checklistfacil.entity.Message;
import br.com.rz2.checklistfacil.entity.MessageAction;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MessageActionAdapter  extends BaseRecycleViewAdapter {

    /**
     * Holds the caller's list itself, not a copy, and updateData clears and refills that same list
     * in place.
     */
    private List<MessageAction> mList = new ArrayList<>();
    private MessageActionClickListener mListener;

    /**
     * Only its subject is read, and only for the row at position 0.
     */
    private Message mMessage;

    public MessageActionAdapter(Message message, List<MessageAction> objectList, MessageActionClickListener listener) {
        this.mList = objectList;
        this.mMessage = message;
        this.mListener = listener;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mList.get( position );
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.row_first_message;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // DataBindingUtil.getBinding returns null for a view that was not inflated through data
        // binding, and then the row is left unbound.
        RowFirstMessageBinding dataBinding = (RowFirstMessageBinding) DataBindingUtil.getBinding(holder.itemView);
        if(dataBinding != null) {

            MessageAction model = (MessageAction) this.getObjForPosition(position);

            // Position 0 gets the subject header, a 72x72 icon and 14sp requester text. Every
            // other row hides the title and formats its date with the notification pattern.
            if(position == 0){
                dataBinding.textViewTitle.setText(mMessage.getSubject());
                dataBinding.textViewTitle.setVisibility(View.VISIBLE);
                // LinearLayout.LayoutParams takes raw pixels, so the icon's on-screen size varies
                // with screen density.
                dataBinding.imageViewIcon.setLayoutParams(new LinearLayout.LayoutParams(72, 72));
                dataBinding.textViewRequester.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                dataBinding.textViewDate.setText(DateTimeUtil.formatDateToPatternMessage(model.getCreatedAt()));
            }else{
                dataBinding.textViewTitle.setVisibility(View.GONE);
                dataBinding.textViewDate.setText(DateTimeUtil.formatDateToPatternNotification(model.getCreatedAt()));
            }
            dataBinding.imageViewIcon.setImageResource(R.drawable.ic_message_default);
            dataBinding.textViewRequester.setText(model.getRequester().trim());

            // This is a plain, case-sensitive substring test, so a description containing "<IMG"
            // goes to the TextView branch instead.
            if(model.getHtmlDescription().contains("<img")){
                dataBinding.webView.getSettings().setJavaScriptEnabled(false);
                dataBinding.webView.getSettings().setBuiltInZoomControls(true);
                dataBinding.webView.getSettings().setDisplayZoomControls(true);
                dataBinding.webView.getSettings().setSupportZoom(true);
                // A default WebViewClient makes link taps load inside this WebView instead of
                // being handed to another app.
                dataBinding.webView.setWebViewClient(new WebViewClient());
                dataBinding.webView.getSettings().setTextZoom(100);
                dataBinding.webView.setScrollbarFadingEnabled(true);
                // With a null base URL, relative image paths in the HTML have nothing to resolve
                // against, so only absolute or data URLs load.
                dataBinding.webView.loadDataWithBaseURL(null, model.getHtmlDescription(), "text/html", "utf-8", null);
                dataBinding.textViewMessage.setVisibility(View.GONE);
                dataBinding.webView.setVisibility(View.VISIBLE);
            }else{
                // LinkMovementMethod makes the URL spans produced by Html.fromHtml respond to
                // taps.
                dataBinding.textViewMessage.setMovementMethod(LinkMovementMethod.getInstance());
                // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24,
                // so older devices use the single-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dataBinding.textViewMessage.setText(Html.fromHtml(model.getHtmlDescription(), Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
                } else {
                    dataBinding.textViewMessage.setText(Html.fromHtml(model.getHtmlDescription()));// or for older api
                }
                dataBinding.webView.setVisibility(View.GONE);
                dataBinding.textViewMessage.setVisibility(View.VISIBLE);
            }

            GridLayout.LayoutParams param = new GridLayout.LayoutParams();
            param.width = 60;
            param.height = 60;

            DisplayMetrics dm = MyApplication.getAppContext().getResources().getDisplayMetrics();

            // Three columns match the divide-by-three that sizes each thumbnail cell below.
            dataBinding.gridLayout.setColumnCount(3);

            //Define width and height to thumbnail images
            RequestOptions options = new RequestOptions();
            // Glide decodes each image at 800x800 and then center-crops it, and dontAnimate skips
            // the fade when rows rebind.
            options.override(800,800);
            options.centerCrop();
            options.dontAnimate();

            // The cell edge is a third of the screen width after removing 150 px. For example,
            // (1080 - 150) / 3 = 310 px, and integer division also gives 310 for a width of 1081.
            int width = (dm.widthPixels - 150) / 3;
            int height = (dm.widthPixels - 150) / 3;

            // This single LayoutParams instance is shared by every image view in the row,
            // including the play overlays.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);

            // Clearing first stops a reused row from keeping the previous action's thumbnails.
            dataBinding.gridLayout.removeAllViews();

            for(Attachments attachment : model.getAttachments()){

                RelativeLayout mainLayout = new RelativeLayout(MyApplication.getAppContext());

                final ImageView btnImage = new ImageView(MyApplication.getAppContext());
                btnImage.setBackgroundColor(Color.TRANSPARENT);
                btnImage.setLayoutParams(params);
                btnImage.setImageResource(R.drawable.ic_image_default);
                // The lambda captures the position, action and attachment from this bind.
                btnImage.setOnClickListener(view->{
                    mListener.onImageClicked(position, model.getId(),attachment);
                });
                // The 16 px right and bottom padding comes out of the cell's own size, leaving
                // gaps between neighbouring thumbnails.
                btnImage.setPadding(0,0,16, 16);


                // When the local path is null or empty, no Glide load runs and the default image
                // icon stays in place.
                if(attachment.getLocalPath() != null && !"".equals(attachment.getLocalPath())) {
                    Glide.with(MyApplication.getAppContext()).load(attachment.getLocalPath()).thumbnail(0.1f).apply(options).into(btnImage);
                }

                mainLayout.addView(btnImage);

                // Any file name containing ".mp4" anywhere gets the overlay, and the test is
                // case-sensitive. The play icon uses the same params, so it covers the whole cell.
                if(attachment.getFileName().contains(".mp4")) {
                    final ImageView imgVideo = new ImageView(MyApplication.getAppContext());
                    imgVideo.setBackgroundColor(Color.TRANSPARENT);
                    imgVideo.setLayoutParams(params);
                    imgVideo.setImageResource(R.drawable.ic_play_arrow_black);
                    mainLayout.addView(imgVideo);
                }

                dataBinding.gridLayout.addView(mainLayout);
            }
        }
    }

    /**
     * Replaces the list's contents and redraws every row through notifyDataSetChanged.
     */
    public void updateData(final List<MessageAction> objectList) {
        mList.clear();
        mList.addAll(objectList);
        notifyDataSetChanged();
    }

    /**
     * positionMessage is the adapter row and idMessage is the tapped action's getId().
     */
    public interface MessageActionClickListener {
        void onImageClicked(int positionMessage, int idMessage, Attachments attachments);
    }
}
