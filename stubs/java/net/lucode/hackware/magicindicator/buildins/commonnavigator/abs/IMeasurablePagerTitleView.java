// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator; not served from any reachable
// Maven repository): a tab title that tells where its content (the text) lies, in its parent's
// coordinates, so an indicator can wrap the content rather than the whole tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
