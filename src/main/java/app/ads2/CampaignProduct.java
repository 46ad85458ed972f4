/*
 * Holds an immutable pair of campaign and product IDs, parsed from a JSON object by READER and
 * returned through the Marshallable getters.
 */
package app.ads2;

public final class CampaignProduct extends BaseValue implements Marshallable {

    public static final TypeAdapter READER = new TypeAdapter() {
        @Override
        public final Object read(final JsonReader jsonReader) {

            final JsonTokenReader reader = (JsonTokenReader) jsonReader;
            String campaignId = "";
            String productId = "";

            reader.beginObject();

            while (reader.hasNext()) {
                final String name = reader.nextName();

                if ("campaign_id".equals(name)) {
                    // A JSON null, like an absent key, leaves the empty string, so neither field
                    // is ever null after parsing; e.g. {"campaign_id":null,"product_id":"p1"}
                    // gives ("", "p1").
                    campaignId = reader.isNextNull() ? "" : reader.nextString();
                } else if ("product_id".equals(name)) {
                    productId = reader.isNextNull() ? "" : reader.nextString();
                } else {
                    // Other keys are skipped so the object can carry extra members.
                    reader.skipValue();
                }
            }

            reader.endObject();

            return new CampaignProduct(campaignId, productId);
        }
    };

    public final String campaignId;
    public final String productId;

    public CampaignProduct(final String campaignId, final String productId) {
        this.campaignId = campaignId;
        this.productId = productId;
    }

    @Override
    public final String getCampaignId() {
        return campaignId;
    }

    @Override
    public final String getProductId() {
        return productId;
    }
}
