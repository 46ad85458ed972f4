// The sky layer: the placed sky (slot 0), with the blurred sky (slot 1) where it is transparent,
// shown where the mask (slot 2, red channel) is on, times opacity (0..1). While drawing, the mask
// is tinted so the brush's work can be seen.
precision highp float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform sampler2D inputImageTexture3;
uniform float opacity;
uniform int drawing;

void main()
{
    vec4 sky = texture2D(inputImageTexture, textureCoordinate);
    vec4 blurred = texture2D(inputImageTexture2, textureCoordinate);
    float mask = texture2D(inputImageTexture3, textureCoordinate).r;
    vec3 color = mix(blurred.rgb, sky.rgb, sky.a);
    float alpha = mask * opacity;
    if (drawing == 1) {
        color = mix(color, vec3(1.0, 0.25, 0.25), 0.5);
        alpha = max(alpha, mask * 0.6);
    }
    gl_FragColor = vec4(color, alpha);
}
