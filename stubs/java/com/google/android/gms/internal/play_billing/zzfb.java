// Stand-in for a protobuf message of the Play Billing library's internal logging (shrunk, no public
// counterpart): a billing API failure report (its result entry and the library version code).
package com.google.android.gms.internal.play_billing;

public final class zzfb {
    public final zzfj result;
    public final int versionCode;

    private zzfb(Builder builder) {
        result = builder.result;
        versionCode = builder.versionCode;
    }

    public static Builder zzv() {
        return new Builder();
    }

    public static final class Builder {
        private zzfj result;
        private int versionCode;

        public Builder zzi(zzfj.Builder value) {
            result = (zzfj) value.zzc();
            return this;
        }

        public Builder zzj(int value) {
            versionCode = value;
            return this;
        }

        public Object zzc() {
            return new zzfb(this);
        }
    }
}
