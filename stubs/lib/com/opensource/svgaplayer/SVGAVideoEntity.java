// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed placeholder animation (frame count, frame rate, colour).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int frames;
    final int fps;
    final int color;

    SVGAVideoEntity(int frames, int fps, int color) {
        this.frames = Math.max(1, frames);
        this.fps = Math.max(1, fps);
        this.color = color;
    }
}
