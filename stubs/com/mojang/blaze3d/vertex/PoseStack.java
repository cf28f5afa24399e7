// Stand-in for Minecraft 1.20.1's pose stack: translation and scale only, which is all the mod calls; not the game.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** Each pose is a translation x, y, z then a scale x, y, z. */
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[] {0, 0, 0, 1, 1, 1});
    }

    /** pushPose */
    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    /** translate, in the current pose's scale */
    public void m_85837_(double x, double y, double z) {
        double[] pose = poses.peek();
        pose[0] += pose[3] * x;
        pose[1] += pose[4] * y;
        pose[2] += pose[5] * z;
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        double[] pose = poses.peek();
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    /** popPose */
    public void m_85849_() {
        poses.pop();
    }

    /** A copy of the current pose. */
    public double[] pose() {
        return poses.peek().clone();
    }
}
