/*
 * Single-method callback that receives a HomeContainerFragment instance.
 */
package app.dispatch;

import ai.prinolix.editor.home.ui.container.HomeContainerFragment;

public interface HomeContainerListener {

    void onHomeContainer(HomeContainerFragment container);
}
