package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Lifecycle's {@code ViewModelProvider.Factory} under its shortened name. */
public interface b0_2 extends ViewModelProvider.Factory {

    /** A real factory seen under the shortened name. */
    final class Of implements b0_2 {
        private final ViewModelProvider.Factory real;

        public Of(ViewModelProvider.Factory real) {
            this.real = real;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return real.create(modelClass);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return real.create(modelClass, extras);
        }
    }
}
