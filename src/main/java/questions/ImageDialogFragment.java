/*
 * Shows one asset image full screen in a dialog with a close button. newInstance stores the file
 * name in the arguments under figure_name. onCreateView inflates the layout, makes the close view
 * dismiss the dialog, and has Glide load the file from medicine_images in the assets into a
 * zoomable PhotoView. The style set in onCreate and the feature requested in onCreateDialog remove
 * the title bar.
 */
package questions;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garnero.clinical_medicine.R;

public class ImageDialogFragment extends DialogFragment {
    public static ImageDialogFragment newInstance(String fileName) {
        ImageDialogFragment fragment = new ImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("figure_name", fileName);
        // The framework keeps a fragment's arguments and restores them after the fragment is
        // recreated, so the file name survives recreation.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // normal dialog style with a fullscreen theme
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_dialog_fragment, container, false);
        ImageView close = rootView.findViewById(R.id.imageClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        PhotoView photoView = rootView.findViewById(R.id.photo_view);
        // Without the figure_name argument, the PhotoView is left empty and no load is started.
        if (getArguments() != null && getArguments().containsKey("figure_name")) {
            String fileName = getArguments().getString("figure_name");
            Glide.with(getContext())
                    .load(Uri.parse("file:///android_asset/medicine_images/" + fileName))
                    .into(photoView);
        }
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must run before the window's content is set, and the dialog's
        // content is attached later, so the call comes right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
