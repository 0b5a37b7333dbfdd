/*
 * Lists signatures in a RecyclerView. Each row shows a name, a job, an optional extra field and a
 * signature image loaded from a local file. Null or empty text falls back to string resources. The
 * options button and the row itself share one onClick, which calls a different ClickListner method
 * for each and passes the SignResponse at the tapped position.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.network.SessionManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.ViewHolder> {

    private ClickListner clickListner;
    private List<SignResponse> signResponseList;
    /**
     * Created once per adapter; its extra-signature setting decides on each bind whether the extra
     * field is shown.
     */
    private SessionManager mSessionManager;

    public SignAdapter(List<SignResponse> signResponseList, ClickListner clickListner) {
        this.signResponseList = signResponseList;
        this.clickListner = clickListner;
        this.mSessionManager = new SessionManager();

    }

    @NonNull
    @Override
    public SignAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignAdapter.ViewHolder holder, int position) {

        SignResponse signResponse = signResponseList.get(position);

        // A null or empty name shows a placeholder string from the application context; the job
        // and extra field below follow the same rule with their own strings.
        holder.textViewName.setText((signResponse.getName() != null && !signResponse.getName().equals("")) ? signResponse.getName() : MyApplication.getAppContext().getString(R.string.RZ2ChecklistFacil_CP0591_94));
        holder.textViewJob.setText((signResponse.getJob() != null && !signResponse.getJob().equals("")) ? signResponse.getJob() : MyApplication.getAppContext().getString(R.string.RZ2ChecklistFacil_CP0605_80));

        // When the setting is off, this method leaves the extra field's visibility and text as
        // they are.
        if (mSessionManager.hasItemExtraSignature()) {

            holder.textViewExtra.setVisibility(View.VISIBLE);
            holder.textViewExtra.setText((signResponse.getFieldExtra() != null && !signResponse.getFieldExtra().equals("")) ? signResponse.getFieldExtra() :  MyApplication.getAppContext().getString(R.string.RZ2ChecklistFacil_CP0611_9));
        }

        // With no signature path any load on the image view is cleared, so a recycled row does not
        // show a previous signature.
        if (signResponse.getSignPath() != null) {

            // fitCenter scales the whole signature to fit inside the view and keeps its aspect
            // ratio.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();

            // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
            // loads. The application context ties the request to the app rather than to a screen.
            Glide.with(MyApplication.getAppContext())
                    .load(new File(signResponse.getSignPath()))
                    .thumbnail(0.1f)
                    .apply(requestOptions)
                    .into(holder.imageViewSign);

        } else {

            Glide.with(MyApplication.getAppContext()).clear(holder.imageViewSign);
        }

    }

    @Override
    public int getItemCount() {
        return signResponseList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewName, textViewJob, textViewExtra;
        ImageView imageViewSign;
        ImageButton imageButtonOptions;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewName = itemView.findViewById(R.id.textViewName);
            textViewJob = itemView.findViewById(R.id.textViewJob);
            textViewExtra = itemView.findViewById(R.id.textViewExtra);
            imageViewSign = itemView.findViewById(R.id.imageViewSign);
            imageButtonOptions = itemView.findViewById(R.id.imageButtonOptions);

            // Both the options button and the row use this holder as listener; onClick tells them
            // apart by view id.
            imageButtonOptions.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // A tap on the options button goes to itemOptionClickedView, and a tap anywhere else
            // on the row goes to itemClicked. With no listener, nothing happens.
            if (clickListner != null && view.getId() == R.id.imageButtonOptions) {

                clickListner.itemOptionClickedView(view, signResponseList.get(getAdapterPosition()));

            } else if (clickListner != null) {

                clickListner.itemClicked(view, signResponseList.get(getAdapterPosition()));
            }
        }
    }

    public interface ClickListner {

        void itemClicked(View view, SignResponse signResponse);

        void itemOptionClickedView(View view, SignResponse signResponse);

    }

}
