/*
 * Sizes of square matrix a shader input can hold: 2, 3 or 4.
 */
package app.gl.input

enum class MatrixMode {
    MAT_2_BY_2,
    MAT_3_BY_3,
    MAT_4_BY_4
}
