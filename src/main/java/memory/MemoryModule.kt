package memory

/**
 * The module that supplies the device's total memory to the view models that size their images by
 * it; ViewModelFactory.totalMemoryMb reads the value.
 */
class MemoryModule
