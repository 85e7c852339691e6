// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves. Written from the
// generated binding classes of com.belratro.databinding, its only users.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
