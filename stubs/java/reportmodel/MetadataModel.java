// Stand-in for the crash-report binary-image model (merged in by the shrinker under a project-like
// name): name, size, uuid and base address, filled through its builder.
package reportmodel;

public final class MetadataModel {

    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    private MetadataModel(MetadataModelBuilder builder) {
        this.name = builder.name;
        this.size = builder.size;
        this.uuid = builder.uuid;
        this.baseAddress = builder.baseAddress;
    }

    public static final class MetadataModelBuilder {
        public String name;
        public long size;
        public String uuid;
        public long baseAddress;

        public MetadataModel build() {
            return new MetadataModel(this);
        }
    }
}
