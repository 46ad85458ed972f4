// Detail of the sky: clarity (0..40) raises local contrast against a small blur, denoising
// (0..200) moves towards that blur.
precision highp float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float clarity;
uniform float denoising;

void main()
{
    vec2 texel = vec2(2.0 / 512.0);
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec4 blur = (texture2D(inputImageTexture, textureCoordinate + vec2(texel.x, 0.0))
        + texture2D(inputImageTexture, textureCoordinate - vec2(texel.x, 0.0))
        + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texel.y))
        + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texel.y))) / 4.0;
    vec3 sharpened = clamp(color.rgb + (color.rgb - blur.rgb) * clarity / 10.0, 0.0, 1.0);
    vec3 smoothed = mix(color.rgb, blur.rgb, clamp(denoising / 200.0, 0.0, 1.0));
    gl_FragColor = vec4(clarity > 0.0 ? sharpened : smoothed, color.a);
}
