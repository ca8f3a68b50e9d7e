// Stand-in for Glide's Registry: a type only (app/glidemodule names it).
package com.bumptech.glide;

public final class Registry {
}
