/*
 * Adds a photo to the route being recorded. After checking the recording flag, it either launches
 * the camera with a FileProvider URI to a fresh private file or opens a picker for any image. In
 * onActivityResult it appends a P entry holding the time, the file path and the last known
 * coordinates through RecorderPrefs. The pending camera file survives recreation through the
 * saved-state bundle under the key file, and every path ends in finish().
 */
package com.ralvivex.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

import unnamed.RecorderPrefs;
import unnamed.RouteUtils;

/**
 * Фото к маршруту: делает снимок или берёт его из галереи и передаёт запись
 * «P» с путём к файлу и координатами.
 */
public final class PhotoActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * The camera's target file. It is kept across recreation and deleted when no usable photo
     * comes back.
     */
    public File pendingPhoto;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so the result that arrives after recreation still knows where the camera
        // wrote.
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString("file");
            if (saved != null) pendingPhoto = new File(saved);
        }
        // При восстановлении после пересоздания ждём результата, ничего не запуская заново.
        if (savedInstanceState != null) {
            return;
        }
        // The recording flag defaults to false, so without a started route the activity only shows
        // a toast and exits.
        if (!getSharedPreferences("ralvivex_recorder", MODE_PRIVATE).getBoolean("recording", false)) {
            showLocalizedToast("Сначала начните запись маршрута",
                    "Start recording a route first", "photoNoRoute");
            finish();
            return;
        }
        try {
            Intent intent = getIntent();
            String action = intent == null ? null : intent.getAction();
            if (RouteUtils.matches(action, "com.ralvivex.app.photo.GALLERY")) {
                Intent gallery = new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                        .addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(gallery, REQUEST_GALLERY);
                return;
            }
            pendingPhoto = createPhotoFile();
            // The authority, the package name plus .photos, has to match a configured
            // FileProvider. Otherwise the call throws and the catch shows the photoFailed toast.
            Uri uri = FileProvider.getUriForFile(this,
                    getPackageName() + ".photos", pendingPhoto);
            // The grant flags let the camera app write to and read the URI it was handed.
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(camera, REQUEST_CAMERA);
        } catch (Exception e) {
            showLocalizedToast("Не удалось открыть камеру или галерею",
                    "Couldn’t open the camera or the gallery", "photoFailed");
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingPhoto != null) {
            outState.putString("file", pendingPhoto.getAbsolutePath());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File photo = null;
        if (resultCode == Activity.RESULT_OK) {
            // Any exception while checking or copying is swallowed and leaves photo null, which is
            // handled like an empty result.
            try {
                if (requestCode == REQUEST_CAMERA) {
                    // Камера дописала снимок в подставленный ей адрес.
                    if (pendingPhoto != null && pendingPhoto.exists()
                            && pendingPhoto.length() > 0) {
                        photo = pendingPhoto;
                    }
                } else if (requestCode == REQUEST_GALLERY && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        photo = copyUriToFile(uri);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // A cancelled camera shot leaves the empty pending file, which is removed here. The toast
        // appears only when the result was OK but produced no file, so a plain cancel stays
        // silent.
        if (photo == null) {
            if (pendingPhoto != null) pendingPhoto.delete();
            if (resultCode == Activity.RESULT_OK) {
                showLocalizedToast("Не удалось сохранить фото",
                        "Couldn’t save the photo", "photoFailed");
            }
        } else {
            Location location = RecorderService.lastLocation;
            // Without a location both coordinate fields are empty, giving P|time|path||. With one
            // it gives P|time|path|lat|lon. Either way, splitting on | yields five fields.
            String where = location == null
                    ? "|"
                    : location.getLatitude() + "|" + location.getLongitude();
            RecorderPrefs.appendEntry(this,
                    "P|" + System.currentTimeMillis() + "|" + photo.getAbsolutePath() + "|" + where);
            showLocalizedToast("Фото добавлено в маршрут",
                    "Photo added to the route", "photoAdded");
        }
        finish();
    }

    /**
     * Копирует выбранное в галерее фото в собственный файл приложения.
     * Возвращает null, если поток не открылся или файл получился пустым.
     */
    public final File copyUriToFile(Uri uri) throws IOException {
        File dest = createPhotoFile();
        InputStream in = getContentResolver().openInputStream(uri);
        // A null stream returns null, which onActivityResult turns into the failure toast.
        if (in == null) return null;
        try (InputStream input = in;
             OutputStream out = new FileOutputStream(dest)) {
            RouteUtils.copyStream(input, out, 8 * 1024);
        }
        // A zero-length copy counts as a failure.
        return dest.length() > 0 ? dest : null;
    }

    public final File createPhotoFile() {
        // Photos go in the private files directory under photos. The result of mkdirs is ignored
        // because it also returns false when the directory already exists.
        File dir = new File(getFilesDir(), "photos");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        // Random UUID names keep shots from overwriting each other. The .jpg suffix is fixed even
        // for picked images in other formats.
        return new File(dir, UUID.randomUUID() + ".jpg");
    }

    public final void showLocalizedToast(String russian, String english,
                                         String translationKey) {
        // Сначала текст из настроек по ключу, иначе выбор по языку системы.
        SharedPreferences prefs =
                getSharedPreferences("ralvivex_recorder", MODE_PRIVATE);
        // The key is text_ plus the given key, for example text_photoAdded. A stored value
        // overrides both built-in strings.
        String translation = prefs.getString("text_".concat(translationKey), null);
        String text = translation != null
                ? translation
                : Locale.getDefault().getLanguage().equals("ru") ? russian : english;
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
