// Stand-in for Extra Utilities 2's com.rwtema.extrautils2.backend.model.BoxModel (plain replacement, see README).
package com.rwtema.extrautils2.backend.model;

import java.util.ArrayList;

/** A block model as a list of boxes; holds data only (nothing renders it here). */
public class BoxModel extends ArrayList<Box> {
    public Box addBoxI(int x0, int y0, int z0, int x1, int y1, int z1, String texture) {
        Box box = new Box(x0, y0, z0, x1, y1, z1).setTexture(texture);
        add(box);
        return box;
    }

    /** A copy of the last box's bounds grown by h on every side (a full block when the model is empty). */
    public Box addBoxOverlay(float h) {
        Box last = isEmpty() ? new Box(0, 0, 0, 16, 16, 16) : get(size() - 1);
        Box box = new Box(last.minX - h, last.minY - h, last.minZ - h, last.maxX + h, last.maxY + h, last.maxZ + h);
        box.setTexture(last.texture);
        add(box);
        return box;
    }
}
