// Stand-in for a protobuf message of the Play Billing library's internal logging (shrunk, no public
// counterpart): a billing result entry (response code, debug message, package type).
package com.google.android.gms.internal.play_billing;

public final class zzfj {
    public final int responseCode;
    public final String debugMessage;
    public final int packageType;

    private zzfj(Builder builder) {
        responseCode = builder.responseCode;
        debugMessage = builder.debugMessage;
        packageType = builder.packageType;
    }

    public static Builder zzv() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";
        private int packageType;

        public Builder zzj(int value) {
            responseCode = value;
            return this;
        }

        public Builder zzi(String value) {
            debugMessage = value == null ? "" : value;
            return this;
        }

        public Builder zzk(int value) {
            packageType = value;
            return this;
        }

        public Object zzc() {
            return new zzfj(this);
        }
    }
}
