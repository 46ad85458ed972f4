// Stand-in for a protobuf message of the Play Billing library's internal logging (shrunk, no public
// counterpart): a billing API success report (its code).
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public final int code;

    private zzff(Builder builder) {
        code = builder.code;
    }

    public static Builder zzv() {
        return new Builder();
    }

    public static final class Builder {
        private int code;

        public Builder zzi(int value) {
            code = value;
            return this;
        }

        public Object zzc() {
            return new zzff(this);
        }
    }
}
