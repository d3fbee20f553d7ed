package P7;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InsertDriveFileKt;

/** Material icon getters R8 merged under this name: only the ones that are called. */
public final class d_2 {
    private d_2() {
    }

    /** Icons.Filled.InsertDriveFile (file attachments, chat and project) */
    public static r0.e_2 n0() {
        return new r0.e_2(InsertDriveFileKt.getInsertDriveFile(Icons.Filled.INSTANCE));
    }
}
