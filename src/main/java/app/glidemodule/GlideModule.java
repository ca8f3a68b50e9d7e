package app.glidemodule;

/** Module that both registers components and applies options. */
@SuppressWarnings("deprecation")
@Deprecated
public interface GlideModule extends ComponentRegistrar, OptionsApplier {}
