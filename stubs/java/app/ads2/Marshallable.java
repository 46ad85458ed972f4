// Stand-in for the Tapjoy SDK's campaign product interface (shrunk): a product offered by a campaign.
package app.ads2;

public interface Marshallable {
    String getCampaignId();

    String getProductId();
}
