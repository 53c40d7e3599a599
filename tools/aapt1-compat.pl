#!/usr/bin/perl
# Rewrites library res written for aapt2 so that Debian's aapt 1 (framework API 29) compiles it.
# usage: aapt1-compat.pl PUBLIC-ATTRS-FILE SHIM-RES-DIR RES-DIR...
use strict;
use warnings;
use File::Find;
use File::Path qw(remove_tree make_path);

my ($attrs_file, $shim_dir, @dirs) = @ARGV;
my %public;
open my $af, '<', $attrs_file or die "$attrs_file: $!";
while (<$af>) { chomp; $public{$_} = 1; }
close $af;
my %shims;

sub slurp { local $/; open my $f, '<', $_[0] or die "$_[0]: $!"; my $s = <$f>; close $f; $s }
sub spit { open my $f, '>', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f }

for my $res (@dirs) {
    # qualifiers from API 30 on refer to framework resources that API 29 lacks
    opendir my $dh, $res or die "$res: $!";
    for my $d (readdir $dh) {
        remove_tree("$res/$d") if $d =~ /-v(\d+)(-|$)/ && $1 >= 30;
    }
    closedir $dh;
    my @files;
    find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $res);
    # macros: <macro name="m">value</macro>, used as @macro/m
    my %macro;
    for my $f (grep { m{/values[^/]*/} } @files) {
        my $s = slurp($f);
        while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; }
    }
    for (1 .. 5) { for my $k (keys %macro) { $macro{$k} =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge; } }
    for my $f (@files) {
        my $s = slurp($f);
        my $o = $s;
        $s =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@macro/$1"}ge if %macro;
        if ($f =~ m{/values[^/]*/}) {
            $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
            $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
            $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
            $s =~ s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;
            # framework attrs inside declare-styleable: no format; unknown ones get a local stand-in
            $s =~ s{<attr\s+([^>]*?)name="android:(\w+)"([^>]*?)/>}{
                my ($pre, $n, $post) = ($1, $2, $3);
                if ($public{$n}) { "<attr name=\"android:$n\"/>" }
                else { $shims{$n} = 1; "<attr name=\"android_${n}_aapt1shim\"/>" }
            }ge;
            $s =~ s{<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)}{$public{$1} ? $& : ''}gse;
        } else {
            $s =~ s{="\@id/}{="\@+id/}g if $f =~ m{/(layout|xml|menu)[^/]*/};
            $s =~ s{\s+android:(\w+)="[^"]*"}{$public{$1} ? $& : ''}ge;
        }
        spit($f, $s) if $s ne $o;
    }
}
make_path("$shim_dir/values");
spit("$shim_dir/values/shims.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
    . join('', map { "  <attr name=\"android_${_}_aapt1shim\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" } sort keys %shims)
    . "</resources>\n");
