/*
 * Shows files as list or grid rows, picking a layout from each file's type code and the current
 * mode, then filling in thumbnails, names, dates and sizes. Thumbnails for types 2 and 3 come from
 * the local path when the file is on disk. Otherwise they come from the stored URL, sent with the
 * app token as a bearer header. A shimmer placeholder is hidden once loading ends. Taps on the
 * options button, the download icon or the row go to the ClickListner. setList must be called
 * before the adapter is queried, because the list starts out null.
 */
package br.com.rz2.checklistfacil.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.AbstractFile;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.utils.FileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.List;

import validation.brazil.DateFormatsKt;
import dateformat.DateFormatOptions;
import timezone.TimeZoneProvider;

public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.MyViewHolder> {

    private List<AbstractFile> list;
    private ClickListner clickListner;
    /**
     * Chooses between list and grid layouts in getItemViewType, and changes how stopShimmer and
     * the thumbnail sizing behave.
     */
    protected boolean inListMode = true;
    /**
     * Read once when the adapter is created, so a token that changes later is not seen by this
     * instance.
     */
    private String token = MyApplication.getDecryptedToken();

    public interface ClickListner {
        void optionsClickListner(View view, AbstractFile obj);

        void clickItemListner(View view, AbstractFile obj);

        void downloadFileClickListner(View view, AbstractFile obj, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id that getItemViewType returns, so it is inflated
        // directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        AbstractFile dataObj = list.get(position);
        // True only for a non-empty local path whose file exists on disk. It decides local versus
        // remote loading, the download prompts, the file size and the name choice.
        boolean fileReallyExists = dataObj.getLocalFile() != null && (!dataObj.getLocalFile().isEmpty()) && new File(dataObj.getLocalFile()).exists();
        if (dataObj.getType() == 2 || dataObj.getType() == 3) {

            GlideUrl urlDocument = null;
            // Only ItemResponseFile has a URL. For any other subclass the cast throws, the
            // exception is printed and the URL stays null.
            try {
                String url = ((ItemResponseFile) dataObj).getS3Url();
                if (url != null) {
                    urlDocument = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + token).build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Display display = ((WindowManager) MyApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            RequestOptions requestOptions = new RequestOptions();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            requestOptions.centerCrop();
            // In grid mode the request and the shimmer placeholder are sized to a square one third
            // of the display width, e.g. 360 px on a 1080 px wide screen.
            if (!inListMode) {
                requestOptions.override(display.getWidth() / 3, display.getWidth() / 3);
                params.height = display.getWidth() / 3;
                params.width = display.getWidth() / 3;
                if (holder.shimmerFrameLayout != null)
                    holder.imgShimmer.setLayoutParams(params);
            }

            // A local file that exists wins over the remote URL. If neither is available, the null
            // URL is passed as the model.
            Glide.with(MyApplication.getAppContext())
                    .load(fileReallyExists ? dataObj.getLocalFile() : urlDocument)
                    .override(150, 150)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            stopShimmer(holder);
                            // Returning false in both callbacks leaves Glide to update the image
                            // view itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A thumbnail that came from the server calls the same download
                            // callback the download icon uses, for this position.
                            if (!fileReallyExists)
                                clickListner.downloadFileClickListner(holder.imgItemResponse, dataObj, position);
                            stopShimmer(holder);
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(holder.imgItemResponse);


            // Once a load has started, the image is shown and the download icon hidden. The check
            // for files not yet on disk further down can reverse this.
            if (holder.imgItemResponse != null)
                holder.imgItemResponse.setVisibility(View.VISIBLE);
            if (holder.imageViewDownload != null)
                holder.imageViewDownload.setVisibility(View.GONE);
        }

        // Type 0 rows start no thumbnail load, so the shimmer is stopped at once and the extension
        // label is shown instead.
        if (dataObj.getType() == 0) {
            stopShimmer(holder);
            holder.textViewFileExtension.setVisibility(View.VISIBLE);
            // Shows the text after the last dot in upper case, e.g. "rec.m4a" gives "M4A"; with no
            // dot the whole path is shown. A null local path shows an empty text.
            holder.textViewFileExtension.setText(dataObj.getLocalFile() != null ? dataObj.getLocalFile().substring(dataObj.getLocalFile().lastIndexOf(".") + 1).toUpperCase() : "");

        }

        // Type 1 rows also stop the shimmer right away, and they only reveal the play icon.
        if (dataObj.getType() == 1) {
            stopShimmer(holder);
            holder.imageViewPlay.setVisibility(View.VISIBLE);
        }

        // Checklist and item files not yet on disk swap the thumbnail for a cloud download icon
        // and drop the rounded background. Tapping that icon reaches downloadFileClickListner
        // through MyViewHolder.onClick.
        if (!fileReallyExists && (dataObj instanceof ChecklistFile || dataObj instanceof ItemFile)) {
            if (holder.imageViewDownload != null) {
                holder.imageViewDownload.setVisibility(View.VISIBLE);
                holder.imageViewDownload.setImageResource(R.drawable.ic_cloud_download_24px);
            }
            if (holder.imgItemResponse != null) {
                holder.imgItemResponse.setVisibility(View.GONE);
            }

            if (holder.linearLayoutFileRounded != null) {
                holder.linearLayoutFileRounded.setBackground(null);
            }
        }

        // Grid rows are made square, a third of the display width on each side, for local type 0
        // files and for every checklist or item file.
        if (holder.linearLayoutRowFileGrid != null && (
                (fileReallyExists && dataObj.getType() == 0) ||
                (dataObj instanceof ChecklistFile || dataObj instanceof ItemFile) )) {
            Display display = ((WindowManager) MyApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            ViewGroup.LayoutParams params = holder.linearLayoutRowFileGrid.getLayoutParams();
            params.height = display.getWidth() / 3;
            params.width = display.getWidth() / 3;
            holder.linearLayoutRowFileGrid.setLayoutParams(params);
        }

        /**
         * Retrieving the name of the item
         */
        if (inListMode && holder.textViewFileName != null) {
            /** Name Option 1 - Retrieving the name of the label **/
            if (dataObj.getLabel() != null && !dataObj.getLabel().isEmpty()) {
                holder.textViewFileName.setText(dataObj.getLabel());
            } else {
                /**
                 * Name Option 2 - Retrieving the name of the uploaded file **/
                ChecklistFile dataObjCL;
                if (dataObj instanceof ChecklistFile
                        && (dataObjCL = (ChecklistFile) dataObj).getRealName() != null
                        && !dataObjCL.getRealName().isEmpty()) {
                    holder.textViewFileName.setText(dataObjCL.getRealName());
                } else if (dataObj.getLocalFile() != null) {
                    // Falls back to the last path segment, e.g. "/data/files/report.pdf" gives
                    // "report.pdf". With no slash, the whole path is kept.
                    holder.textViewFileName.setText(dataObj.getLocalFile().substring(dataObj.getLocalFile().lastIndexOf("/") + 1));
                } else if (dataObj.getName() != null) {
                    holder.textViewFileName.setText(dataObj.getName());
                }

                /**
                 * Name Option 3 - Retrieving the name of the file in the server  **/
                if (dataObj instanceof ItemResponseFile) {
                    ItemResponseFile dataObjIR = (ItemResponseFile) dataObj;
                    String s3Url = dataObjIR.getS3Url();
                    // For server responses this replaces the earlier choice: the stored name when
                    // the file is on disk, else the URL's last segment. With no URL, the earlier
                    // name stays.
                    if (fileReallyExists && s3Url != null) {
                        holder.textViewFileName.setText(dataObjIR.getStoredName());
                    } else if (s3Url != null) {
                        holder.textViewFileName.setText(s3Url.substring(dataObjIR.getS3Url().lastIndexOf("/") + 1));
                    }

                }
            }

        }

        // The date is set only when present, using default format options and a fresh time zone
        // provider.
        if (holder.textViewFileDate != null && dataObj.getCreatedDate() != null) {
            holder.textViewFileDate.setText(DateFormatsKt.formatLocalizedDateTime(dataObj.getCreatedDate(), new DateFormatOptions(), new TimeZoneProvider()));
        }


        if (holder.textViewFileSize != null) {
            // The size is filled in only for files on disk; otherwise the text view keeps whatever
            // it already shows.
            if (fileReallyExists) {
                holder.textViewFileSize.setText(FileUtils.getFileSize(new File(dataObj.getLocalFile())));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown type codes fall back to the audio layouts, but onBindViewHolder then fills in no
        // type-specific views for them.
        AbstractFile dataObj = list.get(position);
        switch (dataObj.getType()) {
            case 0:
                return inListMode ? R.layout.row_file_audio_list : R.layout.row_file_audio_grid;
            case 1:
                return inListMode ? R.layout.row_file_video_list : R.layout.row_file_video_grid;
            case 2:
                return inListMode ? R.layout.row_file_photo_list : R.layout.row_file_photo_grid;
            case 3:
                return inListMode ? R.layout.row_file_document_list : R.layout.row_file_document_grid;
            default:
                return inListMode ? R.layout.row_file_audio_list : R.layout.row_file_audio_grid;
        }
    }

    /**
     * Only flips the flag. Layouts change once rows are rebound, e.g. after setList or a notify
     * call.
     */
    public void setInListMode(boolean mode) {
        this.inListMode = mode;
    }

    /**
     * Looks up every optional view once. Any id missing from the inflated layout stays null, which
     * is why the bind code checks each view before using it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewFileName;
        TextView textViewFileExtension;
        TextView textViewFileDate;
        TextView textViewFileSize;
        RelativeLayout relativeLayoutRowFile;
        ShimmerFrameLayout shimmerFrameLayout;
        ImageButton imageButtonOptions;
        ImageView imageViewPause;
        ImageView imageViewPlay;
        ImageView imageViewDownload;
        ImageView imgItemResponse;
        ImageView imgShimmer;
        LinearLayout linearLayoutRowFile;
        LinearLayout linearLayoutRowFileGrid;
        LinearLayout linearLayoutFileRounded;

        MyViewHolder(View view) {
            super(view);
            relativeLayoutRowFile = view.findViewById(R.id.relative_layout_row_file_audio);
            imgShimmer = view.findViewById(R.id.img_shimmer);
            shimmerFrameLayout = view.findViewById(R.id.shimmer_file_row);
            imageViewPlay = view.findViewById(R.id.image_view_play);
            imageViewPause = view.findViewById(R.id.image_view_pause);
            imageButtonOptions = view.findViewById(R.id.image_button_file_options);
            imgItemResponse = view.findViewById(R.id.img_item_response);
            textViewFileName = view.findViewById(R.id.text_view_file_audio_name);
            textViewFileExtension = view.findViewById(R.id.text_view_file_audio_extension);
            textViewFileDate = view.findViewById(R.id.text_view_file_audio_date);
            textViewFileSize = view.findViewById(R.id.text_view_file_audio_size);

            linearLayoutRowFileGrid = view.findViewById(R.id.linear_layout_row_file_grid);
            linearLayoutRowFile = view.findViewById(R.id.linear_layout_row_file_audio);
            linearLayoutFileRounded = view.findViewById(R.id.linear_layout_file_rounded);
            imageViewDownload = view.findViewById(R.id.image_view_download_file_action);

            // The options button, the download icon and the row itself all use this holder as
            // their click handler, and onClick tells them apart by view id.
            if (imageButtonOptions != null)
                imageButtonOptions.setOnClickListener(this);
            if (imageViewDownload != null)
                imageViewDownload.setOnClickListener(this);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            try {
                // While a row is being removed, the position can be NO_POSITION. The resulting
                // exception is caught and printed, so the tap is dropped.
                AbstractFile obj = list.get(getAdapterPosition());
                if (clickListner != null && obj != null) {
                    int id = view.getId();
                    if (id == R.id.image_button_file_options) {
                        clickListner.optionsClickListner(view, obj);
                    } else if (id == R.id.image_view_download_file_action) {
                        clickListner.downloadFileClickListner(view, obj, getAdapterPosition());
                    } else {
                        clickListner.clickItemListner(view, obj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Must be set before any remote thumbnail finishes loading, because onResourceReady calls the
     * listener without a null check. onClick ignores taps while it is null.
     */
    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    public void setList(List<AbstractFile> list) {
        // Keeps the given list by reference and redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Ends the placeholder and reveals the content for the current mode: the list row layout in
     * list mode, or the image and relative layout in grid mode.
     */
    private void stopShimmer(FileManagerAdapter.MyViewHolder holder) {
        if (holder.shimmerFrameLayout != null) {
            holder.shimmerFrameLayout.setVisibility(View.GONE);
            holder.shimmerFrameLayout.stopShimmer();
        }
        if (inListMode) {
            if (holder.linearLayoutRowFile != null) {
                holder.linearLayoutRowFile.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.imgItemResponse != null) {
                holder.imgItemResponse.setVisibility(View.VISIBLE);
            }
            if (holder.relativeLayoutRowFile != null) {
                holder.relativeLayoutRowFile.setVisibility(View.VISIBLE);
            }
        }
    }
}
