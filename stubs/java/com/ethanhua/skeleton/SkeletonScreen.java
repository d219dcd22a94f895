// Replacement of the outside library Skeleton (com.ethanhua.skeleton), written for this app.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
