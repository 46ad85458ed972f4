package ai.prinolix.tutorial;

/**
 * The data binding mapper of the tutorial module, which has no layouts of its own: like the
 * download module's, it binds nothing and only brings in the base adapters.
 */
public class DataBinderMapperImpl extends ai.prinolix.editor.download.DataBinderMapperImpl {
}
