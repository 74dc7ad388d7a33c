// Stand-in for the RxPermissions helper that PictureSelector 2.x shipped (see RxPermissions):
// the headless fragment that asks for permissions and hears the answer.
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    interface Answer {
        void onAnswer(boolean granted);
    }

    /** Request codes stay below 0x10000, as fragment requests must. */
    private static final int FIRST_REQUEST_CODE = 0x5250;

    private final SparseArray<Answer> pending = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, Answer answer) {
        int code = nextRequestCode;
        nextRequestCode = nextRequestCode >= 0xFFFF ? FIRST_REQUEST_CODE : nextRequestCode + 1;
        pending.put(code, answer);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Answer answer = pending.get(requestCode);
        if (answer == null) return;
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        answer.onAnswer(granted);
    }
}
