package com.solnevik.onediary.pages.mine;

/**
 * Empty abstract class with no members; it cannot be instantiated.
 */
public abstract class MineMarkerOne {
}
