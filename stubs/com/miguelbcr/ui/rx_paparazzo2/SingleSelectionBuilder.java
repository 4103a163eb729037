/*
 * Stand-in for miguelbcr's RxPaparazzo 2.x (not served here): starts the camera or the gallery
 * for a result through a headless fragment, and emits that result with the image copied into the
 * app's cache (on success). The camera hands back its picture in the result, so no file has to
 * be shared with it.
 */
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SingleSelectionBuilder<T> {
    private final Activity activity;

    SingleSelectionBuilder(Activity activity) {
        this.activity = activity;
    }

    public Observable<Response<T, FileData>> usingCamera() {
        return pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public Observable<Response<T, FileData>> usingGallery() {
        return pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE));
    }

    private Observable<Response<T, FileData>> pick(Intent intent) {
        return Observable.<ActivityResult>create(emitter -> {
                    ResultFragment fragment = new ResultFragment();
                    fragment.intent = intent;
                    fragment.emitter = emitter;
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .add(fragment, ResultFragment.class.getName()).commitNow();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(result -> new Response<T, FileData>(result.getResultCode(),
                        result.getResultCode() == Activity.RESULT_OK ? new FileData(copy(result.getResultData())) : null))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The picked image in a new file of the cache: the camera's picture, or the chosen content. */
    private File copy(Intent data) throws IOException {
        File file = new File(activity.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        Bundle extras = data == null ? null : data.getExtras();
        try (OutputStream out = new FileOutputStream(file)) {
            if (extras != null && extras.get("data") instanceof Bitmap) {
                ((Bitmap) extras.get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else if (data != null && data.getData() != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            } else {
                throw new IOException("The result holds no image");
            }
        }
        return file;
    }

    /** Starts the intent when added, and passes its result on before leaving. */
    public static class ResultFragment extends Fragment {
        Intent intent;
        ObservableEmitter<ActivityResult> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (emitter == null) return;
            try {
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                leave();
                emitter.onError(e);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (emitter == null) return;
            leave();
            emitter.onNext(new ActivityResult(resultCode, data));
            emitter.onComplete();
        }

        private void leave() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
