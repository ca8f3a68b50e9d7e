// Stand-in for Glide's GlideBuilder: a type only (app/glidemodule names it).
package com.bumptech.glide;

public final class GlideBuilder {
}
